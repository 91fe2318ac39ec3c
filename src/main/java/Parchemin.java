import java.awt.Color;

/** Parchemin: un parchemin (classe 50) qui enseigne son sort puis tombe en poussiere. A scroll that teaches its spell, then crumbles. */
public class Parchemin extends Objet
{
private Spell sort;

public Parchemin(boolean casse,String modele,String nom,String nomE,String typeObjet,boolean visible,String tileStr,Spell sort)
{
 super(casse,modele,nom,nomE,0,typeObjet,visible,tileStr);
 this.sort=sort;
 setClassId(50);
 setTrueNames("Parchemin : "+sort.getNom(),"Scroll : "+sort.getNomE());
 setPoids(1);
 setNiveau(sort.getNiveau()*3);
 setCharAscii("?");setColAscii(Color.yellow);
}

/** Le sort est appris s'il n'est pas deja connu; le parchemin quitte l'inventaire ou le sol du joueur. */
@Override
public void effetEcritMagique(Monde monde,Personnage perso,boolean dansEquipement)
{
 boolean connu=false;
 for (int i=0;i<perso.getMemSorts().size();i++)
 {if (((Entite)perso.getMemSorts().get(i)).getModele().compareTo(sort.getModele()) == 0){connu=true;}}
 if (!connu)
 {perso.getMemSorts().add(sort);
 perso.message("Vous apprenez le sort : "+sort.getNom(),false);
 perso.message("You learn the spell : "+sort.getNomE(),true);}
 else
 {perso.message("Vous connaissez deja ce sort",false);
 perso.message("You already know this spell",true);}
 perso.message(getNom()+" tombe en poussiere",false);
 perso.message(getNomE()+" crumbles to dust",true);
 if (dansEquipement){perso.getEquipementVect().remove(this);}
 else {monde.grille[perso.getCooX()][perso.getCooY()].remove(this);}
 monde.miseAJourResumeStatsPanel();
}
}
