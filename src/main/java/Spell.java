/*
 * Builds a spell whose model fixes its level and effect; effetSort plays the sound when sound is
 * on, then heals the caster or passes the cast to the caster's missile or curse-removal method.
 */
import java.awt.Color;

/**
 * Spell: un sort (classe 60): "healing" (niveau 1), "magicmissile" (2), "removecurse" (3).
 * A spell; its level is its power cost.
 */
public class Spell extends Entite
{
private String son;

public Spell(String modele,String nom,String nomE,String son,String image)
{
 this.son=son;
 setClassId(60);
 setModele(modele);
 setNom(nom);
 setNomE(nomE);
 setTrueNames(nom,nomE);
 setTileStr(image);
 setIdentified(true);
 setCharAscii("*");setColAscii(Color.magenta);
 // A model other than these three leaves the level as Entite sets it.
 if (modele.compareTo("healing") == 0){setNiveau(1);}
 if (modele.compareTo("magicmissile") == 0){setNiveau(2);}
 if (modele.compareTo("removecurse") == 0){setNiveau(3);}
}

@Override
public void effetSort(Monde monde,Personnage perso)
{
 if (monde.jeuPan.leJeu.sonsBol){new ThreadSon(son,0.0f).start();}
 if (getModele().compareTo("healing") == 0)
 {perso.setCurrentHitPts(Math.min(perso.getMaxHitPts(),perso.getCurrentHitPts()+perso.getMagie()+Resolution.roll()*3));
 perso.message("Vous vous soignez",false);
 perso.message("You heal yourself",true);}
 if (getModele().compareTo("magicmissile") == 0){perso.magicMissile(this);}
 if (getModele().compareTo("removecurse") == 0){perso.removeCurse(this);}
}
}
