import java.awt.Color;

/** Livre: un livre (classe 40) et son texte dans les deux langues. A book. */
public class Livre extends Objet
{
public Livre(boolean casse,String modele,String nom,String nomE,String typeObjet,boolean visible,String tileStr,String texte,String texteE)
{
 super(casse,modele,nom,nomE,0,typeObjet,visible,tileStr);
 setClassId(40);
 setTextes(texte,texteE);
 setIdentified(true);
 setPoids(2);
 setNiveau(1);
 setCharAscii("?");setColAscii(Color.white);
}
}
