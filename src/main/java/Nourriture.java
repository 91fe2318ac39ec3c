import java.awt.Color;

/** Nourriture: ce qui se mange (classe 81): "ration", "vomit". Food. */
public class Nourriture extends Objet
{
public Nourriture(boolean casse,String modele,String nom,String nomE,String typeObjet,boolean visible,String tileStr)
{
 super(casse,modele,nom,nomE,0,typeObjet,visible,tileStr);
 setClassId(81);
 setIdentified(true);
 setPoids(1);
 setCharAscii("%");setColAscii(Color.orange);
 if (getModele().compareTo("ration") == 0){setNiveau(1);}
 if (getModele().compareTo("vomit") == 0){setColAscii(Color.green);}
}

/** Une ration enleve 500 points de faim, le reste 10; jamais sous 0. */
@Override
public void effetNourriture(Personnage perso)
{
 int nutrition=10;
 if (getModele().compareTo("ration") == 0){nutrition=500;}
 perso.setFaim(Math.max(0,perso.getFaim()-nutrition));
 perso.message("Vous mangez "+getNom()+" (diminution de "+nutrition+" points de faim)",false);
 perso.message("You eat "+getNomE()+" (you lose "+nutrition+" hunger points)",true);
}
}
