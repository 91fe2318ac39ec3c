import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;

/** Bresenham: les cases d'une ligne, depart et arrivee compris. The cells of a line, both ends included. */
public class Bresenham implements Serializable
{
public ArrayList ligne(int x1,int y1,int x2,int y2)
{
 ArrayList points=new ArrayList();
 int dx=Math.abs(x2-x1),dy=-Math.abs(y2-y1);
 int sx=x1<x2?1:-1,sy=y1<y2?1:-1;
 int err=dx+dy;
 while(true)
 {
  points.add(new Point(x1,y1));
  if(x1==x2&&y1==y2){break;}
  int e2=2*err;
  if(e2>=dy){err+=dy;x1+=sx;}
  if(e2<=dx){err+=dx;y1+=sy;}
 }
 return points;
}
}
