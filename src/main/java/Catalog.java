/*
 * Builds the game's items from the static tables. Each row starts with a model key, followed by
 * the French and English names. objet looks a key up in every table and builds the matching class,
 * with an image path made from the key. objetAleatoire draws a category with one roll, then a row
 * at random. The constructor builds one bonus-0 template per weapon and armour, and the equiper
 * methods clone these onto creatures.
 */
import java.util.ArrayList;

/**
 * Catalog: les modeles d'objets du jeu et les objets au hasard. The item templates: the 11
 * weapons and 4 armours (cloned to equip a creature), tools, food, potions, scrolls, and random
 * items; with rares a magic bonus from -1 to +3, a negative one cursed.
 */
public class Catalog
{
/**
 * Column 0 is the key used in lookups and image paths; columns 1 and 2 are the French and English
 * names.
 */
static final String[][] ARMES={{"fourche","Une fourche","Fork"},{"longsword","Une epee longue","Longsword"},{"dagger","Une dague","Dagger"},
	{"battleaxe","Une hache de guerre","Battleaxe"},{"flail","Un fleau","Flail"},{"warhammer","Un marteau de guerre","Warhammer"},
	{"mace","Une masse d'arme","Mace"},{"polearm","Une arme d'hast","Polearm"},{"quarterstaff","Un baton","Quarterstaff"},
	{"shortaxe","Une hache courte","Short axe"},{"shortsword","Une epee courte","Shortsword"}};
static final String[][] ARMURES={{"softleather","Armure de cuir","Soft leather armor"},{"hardleather","Armure de cuir bouilli","Hard leather armor"},
	{"mail","Cotte de mailles","Mail armor"},{"plate","Armure de plaques","Plate armor"}};
static final String[][] OUTILS={{"torche","Une torche","Torch"},{"lanterne","Une lanterne","Lantern"},{"oilflask","Une flasque d'huile","Oil flask"},
	{"pelle","Une pelle","Shovel"},{"marteau","Un marteau","Hammer"},{"pickingtools","Des outils de crochetage","Picking tools"}};
/**
 * Potion rows have five columns: the key, the colour names shown before identification, and the
 * true names handed to setTrueNames.
 */
static final String[][] BOISSONS={{"healing","Une potion rouge","A red potion","Potion de soin","Potion of healing"},
	{"poison","Une potion verte","A green potion","Potion de poison","Potion of poison"},
	{"speed","Une potion bleue","A blue potion","Potion de rapidite","Potion of speed"},
	{"invisibility","Une potion claire","A clear potion","Potion d'invisibilite","Potion of invisibility"},
	{"hallucination","Une potion violette","A purple potion","Potion d'hallucination","Potion of hallucination"}};
static final String[][] SORTS={{"healing","Soin","Healing"},{"magicmissile","Projectile magique","Magic missile"},{"removecurse","Delivrance","Remove curse"}};

Monde monde;
/**
 * Bonus-0 templates built once per catalog; equiperCreatureArme and equiperCreatureArmure read
 * them only through their clone methods.
 */
ArrayList armes=new ArrayList(),armures=new ArrayList();

public Catalog(Monde monde)
{
 this.monde=monde;
 for (int i=0;i<ARMES.length;i++){armes.add(objet(ARMES[i][0],0));}
 for (int i=0;i<ARMURES.length;i++){armures.add(objet(ARMURES[i][0],0));}
}

/** Un nouvel objet du modele donne (arme, armure, outil, boisson, ration, or). */
public Entite objet(String modele,int bonus)
{
 Entite objet=null;
 // Every loop scans its whole table. A key found in none of them and equal to neither "ration" nor
 // "gold" leaves objet null, and null is returned.
 for (int i=0;i<ARMES.length;i++){if (ARMES[i][0].compareTo(modele) == 0){objet=new Arme(false,modele,ARMES[i][1],ARMES[i][2],bonus,"Objet",true,"./images/weapons/"+modele+".gif");}}
 for (int i=0;i<ARMURES.length;i++){if (ARMURES[i][0].compareTo(modele) == 0){objet=new Armure(false,modele,ARMURES[i][1],ARMURES[i][2],bonus,"Objet",true,"./images/armors/"+modele+".gif");}}
 for (int i=0;i<OUTILS.length;i++){if (OUTILS[i][0].compareTo(modele) == 0){objet=new Outil(false,modele,OUTILS[i][1],OUTILS[i][2],bonus,"Objet",true,"./images/outils/"+modele+".gif");}}
 for (int i=0;i<BOISSONS.length;i++){if (BOISSONS[i][0].compareTo(modele) == 0){objet=new Boisson(false,modele,BOISSONS[i][1],BOISSONS[i][2],"Boisson",true,"./images/boissons/"+modele+".gif");
		objet.setTrueNames(BOISSONS[i][3],BOISSONS[i][4]);}}
 if (modele.compareTo("ration") == 0){objet=new Nourriture(false,"ration","Une ration","A ration","Comestible",true,"./images/comestible/ration.gif");}
 if (modele.compareTo("gold") == 0){objet=new Gold(false,"gold","Or","Gold",0,"Objet",true,"./images/special/gold.gif");
		// The pile is roll times 10 times monde.ipp(). A roll of 3 for a level 2 player at depth 1
		// gives 3*10*3 = 90 coins.
		objet.setQuantiteOr(Resolution.roll()*10*monde.ipp());}
 // The bonus reaches only weapons, armours and tools. A negative one marks whatever was built as
 // cursed, as with the bonus -1 dagger in the starting zone.
 if (objet!=null && bonus<0){objet.setCursed(true);}
 return objet;
}

public Spell sort(String modele)
{
 Spell sort=null;
 // An unknown key returns null, and parchemin then wraps that null in a scroll.
 for (int i=0;i<SORTS.length;i++){if (SORTS[i][0].compareTo(modele) == 0){sort=new Spell(modele,SORTS[i][1],SORTS[i][2],"./sons/magic_spell_casting.wav","./imagesGUI/sorts/"+modele+".gif");}}
 return sort;
}

public Parchemin parchemin(String modeleSort)
{
 return new Parchemin(false,"parchemin","Un parchemin","A scroll","Parchemin",true,"./images/parchemins/parchemin.gif",sort(modeleSort));
}

/** Un objet au hasard: arme, armure, outil, ration, boisson, parchemin ou or. */
public Entite objetAleatoire(boolean rares)
{
 int bonus=0;
 // With rares, the bonus is roll()%5-1: a roll of 6 gives 0, a roll of 9 gives 3.
 if (rares){bonus=Resolution.roll()%5-1;}
 // One roll picks the category by threshold: up to 2 a weapon, 3 armour, 4 a tool, 5 a ration, 6
 // or 7 a potion, 8 a scroll, anything higher gold. Only the first three use the bonus.
 int r=Resolution.roll();
 if (r<=2){return objet(ARMES[Resolution.random.nextInt(ARMES.length)][0],bonus);}
 if (r==3){return objet(ARMURES[Resolution.random.nextInt(ARMURES.length)][0],bonus);}
 if (r==4){return objet(OUTILS[Resolution.random.nextInt(OUTILS.length)][0],bonus);}
 if (r==5){return objet("ration",0);}
 if (r<=7){return objet(BOISSONS[Resolution.random.nextInt(BOISSONS.length)][0],0);}
 if (r==8){return parchemin(SORTS[Resolution.random.nextInt(SORTS.length)][0]);}
 return objet("gold",0);
}

public void equiperCreatureArme(Creature cre)
{
 // The template is cloned, then added, marked equipped and set as the weapon. setArmeEquipe also
 // copies its attack bonus into the creature.
 Entite arme=((Entite)armes.get(Resolution.random.nextInt(armes.size()))).cloneArme();
 cre.getEquipementVect().add(arme);
 arme.setEquiped(true);
 cre.setArmeEquipe(arme);
 cre.setUneArmeEnMain(true);
}

public void equiperCreatureArmure(Creature cre)
{
 Entite armure=((Entite)armures.get(Resolution.random.nextInt(armures.size()))).cloneArmure();
 cre.getEquipementVect().add(armure);
 armure.setEquiped(true);
 cre.setArmureEquipe(armure);
 cre.setUneArmurePortee(true);
}

public void equiperCreatureOutil(Creature cre)
{
 // Tools and rations go into the inventory without being equipped or set on the creature.
 cre.getEquipementVect().add(objet(OUTILS[Resolution.random.nextInt(OUTILS.length)][0],0));
}

public void equiperCreatureComestible(Creature cre)
{
 cre.getEquipementVect().add(objet("ration",0));
}
}
