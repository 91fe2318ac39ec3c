/*
 * Fixed scenery. Each model starts as class 100 with huge weight and resistance, so endommager
 * cannot break it. Water and bridge then get classes 110 and 130, which Monde.passable reads to
 * keep creatures off water unless a bridge shares the cell. Each known model gets its glyph and
 * colour.
 */
import java.awt.Color;

/**
 * Decor: "eau" (110), "pont" (130, passage sur l'eau), "standardstairUP", "standardstairDOWN" et
 * "standardpierretombale" (100). Fixed scenery.
 */
public class Decor extends Objet
{
public Decor(boolean casse,String modele,String nom,String nomE,String typeObjet,boolean visible,String tileStr)
{
 super(casse,modele,nom,nomE,0,typeObjet,visible,tileStr);
 setClassId(100);
 setIdentified(true);
 setPoids(100000000);
 setResistanceMat(100000000);
if (getModele().compareTo("eau") == 0)                  {setClassId(110);setCharAscii("~");setColAscii(Color.blue);}
if (getModele().compareTo("pont") == 0)                 {setClassId(130);setCharAscii("=");setColAscii(new Color(160,82,45));}
if (getModele().compareTo("standardstairUP") == 0)      {setCharAscii("<");setColAscii(Color.white);}
if (getModele().compareTo("standardstairDOWN") == 0)    {setCharAscii(">");setColAscii(Color.white);}
if (getModele().compareTo("standardpierretombale") == 0){setCharAscii("|");setColAscii(Color.gray);}
}
}
