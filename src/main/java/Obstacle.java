import java.awt.Color;

/** Obstacle (classe 30): "mur", un mur; "rocher", un rocher que l'on pousse. A wall, or a pushable boulder. */
public class Obstacle extends Objet
{
public Obstacle(boolean casse,String modele,String nom,String nomE,String typeObjet,boolean visible,String tileStr)
{
 super(casse,modele,nom,nomE,0,typeObjet,visible,tileStr);
 setClassId(30);
 setIdentified(true);
if (getModele().compareTo("mur") == 0)   {setPoids(100000000);setResistanceMat(1000);setStructureMat(100000);
					 setCharAscii("#");setColAscii(Color.gray);}
if (getModele().compareTo("rocher") == 0){setAmovible(true);setPoids(300);setResistanceMat(150);setStructureMat(300);
					 setCharAscii("0");setColAscii(Color.lightGray);}
}
}
