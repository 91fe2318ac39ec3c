import java.awt.Color;
import java.util.Vector;

/**
 * Contenant: un coffre (classe 120) avec son contenu, son etat ouvert/verrouille et sa serrure.
 * A container: bloque means locked, deverrouillable means it has a lock that closes and can be
 * picked, pointsDeVerrouillage is the lock's complexity; breaking it spills its contents.
 */
public class Contenant extends Objet
{
private String sonOuvert,sonFerme;

public Contenant(Catalog cat,Monde monde,boolean ouvert,boolean bloque,boolean barre,int pointsDeVerrouillage,boolean deverrouillable,boolean destructible,String modele,String nom,String nomE,boolean visible,String tileStr,String tileStrOuvert,String sonOuvert,String sonFerme)
{
 super(false,modele,nom,nomE,0,"Contenant",visible,tileStr);
 this.sonOuvert=sonOuvert;
 this.sonFerme=sonFerme;
 setClassId(120);
 setOuvert(ouvert);
 setUnlocked(!bloque);
 setComplexiteSerrure(pointsDeVerrouillage);
 setVerrouillable(deverrouillable);
 setIdentified(true);
 setNiveau(2);
 setPoids(30);
 if (getModele().compareTo("petitcoffre") == 0){setPoids(5);}
 setStructureMat(100);
 if (destructible){setResistanceMat(20);}else{setResistanceMat(100000000);}
 setCharAscii("&");setColAscii(new Color(160,82,45));
}

@Override
public void bruit(Monde monde)
{
 if (monde.jeuPan.leJeu.sonsBol){new ThreadSon(getOuvert()?sonFerme:sonOuvert,0.0f).start();}
}

/** Casse, il repand son contenu sur sa case. */
@Override
public void setCasse(Monde monde,boolean c)
{
 super.setCasse(monde,c);
 if (c && monde!=null)
 {
  for (int i=0;i<getContenu().size();i++)
  {Entite objet=(Entite)getContenu().get(i);
  objet.setCooX(getCooX());objet.setCooY(getCooY());
  monde.grille[getCooX()][getCooY()].add(objet);}
  setContenu(new Vector());
 }
}

/** Ajoute n objets du catalogue. */
public void fillChest(Catalog cat,Monde monde,boolean rares,int n)
{
 for (int i=0;i<n;i++){getContenu().add(cat.objetAleatoire(rares));}
}
}
