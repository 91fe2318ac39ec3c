/*
 * Potion items. The constructor fixes the class id, weight, level and material values and the
 * glyph. effetBoisson runs when the potion is drunk: it identifies the potion and applies the one
 * effect whose model string matches.
 */
import java.awt.Color;

/**
 * Boisson: les potions (classe 80): "healing", "poison", "speed", "invisibility",
 * "hallucination". Drinking one identifies it.
 */
public class Boisson extends Objet
{
public Boisson(boolean casse,String modele,String nom,String nomE,String typeObjet,boolean visible,String tileStr)
{
 super(casse,modele,nom,nomE,0,typeObjet,visible,tileStr);
 setClassId(80);
 setPoids(1);
 setNiveau(3);
 setResistanceMat(5);
 setStructureMat(10);
 setCharAscii("!");setColAscii(Color.cyan);
}

@Override
public void effetBoisson(Personnage perso,Monde monde,boolean dansEquipement)
{
 // Identification comes first, so the messages below show the true names that Catalog stored with
 // setTrueNames, not the colour-only name.
 setIdentified(true);
 perso.message("Vous buvez : "+getTrueName(),false);
 perso.message("You drink : "+getTrueNameE(),true);
 // Healing adds 10 plus five times a roll, capped at max hit points. With a roll of 4 and 20 of 30
 // points, 20+10+20=50 is cut to 30.
 if (getModele().compareTo("healing") == 0){perso.setCurrentHitPts(Math.min(perso.getMaxHitPts(),perso.getCurrentHitPts()+10+Resolution.roll()*5));
						perso.message("Vous vous sentez mieux",false);perso.message("You feel better",true);}
 if (getModele().compareTo("poison") == 0){perso.setPoisonned(true);perso.setDureeEffetPoisonned(10);perso.setDegatPoisonned(2);
						perso.message("Vous etes empoisonne !",false);perso.message("You are poisoned !",true);}
 if (getModele().compareTo("speed") == 0){perso.setRapidite(2);perso.setDureeEffetSpeed(20);
						perso.message("Vous vous sentez rapide",false);perso.message("You feel quick",true);}
 if (getModele().compareTo("invisibility") == 0){perso.setInvisible(true);perso.setDureeEffetInvisibility(20);
						perso.message("Vous devenez invisible",false);perso.message("You become invisible",true);}
 // A model matching none of the five strings only gets identified and shows the drink message.
 if (getModele().compareTo("hallucination") == 0){perso.setHallu(true);perso.setDureeEffetHallu(20);
						perso.message("Tout devient etrange...",false);perso.message("Everything looks weird...",true);}
}
}
