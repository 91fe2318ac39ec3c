import java.awt.Color;

/** Activable: un levier (classe 20) qui ouvre et ferme la porte qui lui est liee. A lever linked to a door. */
public class Activable extends Objet
{
private Entite cible;
private String son;

public Activable(boolean casse,String modele,String nom,String nomE,String typeObjet,boolean visible,String tileStr,String son,Entite cible)
{
 super(casse,modele,nom,nomE,0,typeObjet,visible,tileStr);
 this.son=son;
 this.cible=cible;
 setClassId(20);
 setPoids(100000000);
 setResistanceMat(60);
 setStructureMat(100);
 setColAscii(Color.lightGray);
}

@Override
public String getCharAscii(){return getOnOff()?"/":"\\";}

@Override
public void effetActivable(Monde monde)
{
 if (cible!=null && !cible.getCasse())
 {cible.setOuvert(getOnOff());
 monde.message(cible.getNom()+(getOnOff()?" s'ouvre":" se ferme"),false);
 monde.message(cible.getNomE()+(getOnOff()?" opens":" closes"),true);}
}

@Override
public void bruit(Monde monde)
{
 if (monde.jeuPan.leJeu.sonsBol){new ThreadSon(son,0.0f).start();}
}
}
