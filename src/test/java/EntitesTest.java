/*
 * Tests the entity layer directly, without key presses. They check weapon, armour and creature
 * presets and their clones, catalog items, chest filling, trade gold flow, theft hostility, and
 * the effects of drinking, reading, casting and eating. Each test starts from the world built
 * fresh in Base, with a seeded die.
 */
import static org.junit.jupiter.api.Assertions.*;
import org.junit.jupiter.api.Test;

/** The entity layer: items, species, catalog, trade, theft, and the effects of what is used. */
class EntitesTest extends Base
{
@Test
void armesEtArmuresSelonModeleEtBonusEtLeursClones()
{
 // A longsword with magic bonus 2 is expected to reach attack bonus 6, level 6 and weight 3.
 Arme epee=new Arme(false,"longsword","Une epee longue","Longsword",2,"Objet",true,"");
 assertArrayEquals(new int[]{6,6,3,3,110,140},new int[]{epee.getBonusAtk(),epee.getNiveau(),epee.getPoids(),epee.getMissileDmg(),epee.getResistanceMat(),epee.getStructureMat()});
 Arme dague=new Arme(false,"dagger","Une dague","Dagger",-1,"Objet",true,"");
 dague.setCursed(true);
 // The clone keeps the model, the cursed flag and attack bonus 2 of a dagger created with bonus
 // -1.
 Arme clone=dague.cloneArme();
 assertNotSame(dague,clone);
 assertEquals("dagger",clone.getModele());
 assertEquals(2,clone.getBonusAtk());
 assertTrue(clone.getCursed());
 Armure mail=new Armure(false,"mail","Cotte de mailles","Mail armor",1,"Objet",true,"");
 assertArrayEquals(new int[]{7,7,15,100,220,-2},new int[]{mail.getBonusDef(),mail.getNiveau(),mail.getPoids(),mail.getResistanceMat(),mail.getStructureMat(),mail.getModificateurSpellCasting()});
 // A plate armour is built and cloned in one expression, so only the clone's preset values are
 // checked.
 Armure plaque=new Armure(false,"plate","","",0,"Objet",true,"").cloneArmure();
 assertEquals("plate",plaque.getModele());
 assertEquals(8,plaque.getBonusDef());
 assertEquals(-3,plaque.getModificateurSpellCasting());
}

@Test
void lesPresetsDuFermierDuMarchandEtDuTroll()
{
 // Class 161 is searched, and index 0 is the farmer while index 1 is the merchant, as the start
 // zone lists them.
 Creature fermier=(Creature)perso.chercheEntites(0,161,null).get(0);
 assertEquals(80,fermier.getMaxHitPts());
 assertEquals("fourche",fermier.getArmeEquipe().getModele());
 assertEquals(8,fermier.getMaxPower());
 assertFalse(fermier.estUnEnnemi(perso));
 Creature marchand=(Creature)perso.chercheEntites(0,161,null).get(1);
 assertEquals(800,marchand.getMaxHitPts());
 assertEquals(250,Commerce.getOrMarchand(marchand));
 assertTrue(marchand.getCoffreCommerce().getContenu().size()>20);
 // No item in the trade chest has class 73, and all of them are identified.
 for (Object o:marchand.getCoffreCommerce().getContenu()){assertFalse(((Entite)o).isClassId(73));assertTrue(((Entite)o).getIdentified());}
 assertTrue(marchand.getEquipementVect().contains(marchand.getCoffreCommerce()));
 Creature troll=(Creature)perso.chercheEntites(0,158,null).get(0);
 assertEquals(160,troll.getMaxHitPts());
 assertTrue(troll.getRegenere());
 assertTrue(troll.estUnEnnemi(perso));
 assertEquals("healing",((Entite)troll.getMemSorts().get(0)).getModele());
}

@Test
void leCloneDUneCreatureGardeSesValeursEtPartageSonEquipement()
{
 Creature fermier=(Creature)perso.chercheEntites(0,161,null).get(0);
 fermier.setCurrentHitPts(33);
 // The clone keeps the same equipment list object, so a change to one creature's gear also shows
 // on the other.
 Human_Category clone=((Human_Category)fermier).cloneHuman_Category();
 assertEquals("fermier",clone.getEspece());
 assertEquals(33,clone.getCurrentHitPts());
 assertEquals(fermier.getAtkModifiee(),clone.getAtkModifiee());
 assertSame(fermier.getEquipementVect(),clone.getEquipementVect());
 assertFalse(clone.estUnEnnemi(perso));
 HumanoidCategory troll=((HumanoidCategory)perso.chercheEntites(0,158,null).get(0)).cloneHumanoidCategory();
 assertEquals("troll",troll.getEspece());
 assertTrue(troll.estUnEnnemi(perso));
}

@Test
void leCatalogueEtLeRemplissageDUnCoffre()
{
 Catalog cat=new Catalog(monde);
 Entite potion=cat.objet("speed",0);
 assertTrue(potion instanceof Boisson);
 assertEquals("Potion of speed",potion.getTrueNameE());
 assertTrue(cat.objet("warhammer",-1).getCursed());
 assertEquals(2,cat.sort("magicmissile").getNiveau());
 Contenant coffre=new Contenant(cat,monde,false,false,false,0,true,true,"coffrestandard","","",true,"","","","");
 // Forty items are asked for, and each must be cursed exactly when its magic bonus is negative.
 coffre.fillChest(cat,monde,true,40);
 assertEquals(40,coffre.getContenu().size());
 boolean maudit=false;
 for (Object o:coffre.getContenu()){Entite e=(Entite)o;maudit|=e.getCursed();assertEquals(e.getCursed(),e.getMagicBonus()<0);}
 assertTrue(maudit);
 Creature marchand=(Creature)perso.chercheEntites(0,161,null).get(1);
 assertTrue(marchand.getArmeEquipe().getEquiped());
 assertTrue(marchand.getUneArmurePortee());
}

@Test
void acheterVendreEtIdentifierChezLeMarchand()
{
 Creature marchand=(Creature)perso.chercheEntites(0,161,null).get(1);
 Entite objet=(Entite)marchand.getCoffreCommerce().getContenu().get(0);
 int prix=Commerce.getValueAchat(perso,objet);
 // With 0 gold the purchase fails and leaves the gold unchanged.
 Commerce.acheter(perso,marchand,objet,monde);
 assertTrue(messages().contains("#### You don't have enough gold !"));
 assertEquals(0,perso.getOr());
 perso.setOr(1000);
 Commerce.acheter(perso,marchand,objet,monde);
 assertEquals(1000-prix,perso.getOr());
 assertEquals(250+prix,Commerce.getOrMarchand(marchand));
 // A bought item lands on the player's cell, not in the inventory, so it is added by hand before
 // selling.
 assertTrue(monde.grille[perso.getCooX()][perso.getCooY()].contains(objet));
 perso.getEquipementVect().add(objet);
 int vente=Commerce.getValueVente(perso,objet);
 Commerce.vendre(perso,marchand,objet,monde);
 assertEquals(1000-prix+vente,perso.getOr());
 assertTrue(marchand.getCoffreCommerce().getContenu().contains(objet));
 Entite epee=new Catalog(monde).objet("longsword",2);
 perso.getEquipementVect().add(epee);
 Commerce.identify(perso,marchand,epee,monde);
 assertTrue(epee.getIdentified());
 assertEquals(1000-prix+vente-Commerce.getValueIdentify(perso,epee),perso.getOr());
 // Passing minus the current amount brings the merchant's gold to zero, which is why the later
 // total is exactly 10 + 1000.
 Commerce.setOrMarchand(marchand,-Commerce.getOrMarchand(marchand));
 Commerce.vendre(perso,marchand,epee,monde);
 assertTrue(perso.getEquipementVect().contains(epee));
 assertTrue(messages().contains("I don't have enough gold"));
 // Two gold piles put in the merchant's equipment count toward its gold, and after that the
 // refused sale succeeds.
 for (int q:new int[]{10,1000}){Gold pile=new Gold(false,"gold","Or","Gold",0,"Objet",true,"");pile.setQuantiteOr(q);marchand.getEquipementVect().add(pile);}
 assertEquals(1010,Commerce.getOrMarchand(marchand));
 Commerce.vendre(perso,marchand,epee,monde);
 assertFalse(perso.getEquipementVect().contains(epee));
}

@Test
void unVolVuRendLeProprietaireHostile()
{
 Creature fermier=(Creature)perso.chercheEntites(0,161,null).get(0);
 Entite coffre=trouve("coffrestandard");
 // At 14,15 the farmer sees the player, and being seen is what the theft check needs.
 place(perso,14,15);
 assertTrue(fermier.objetsVusParCreature.contains(perso));
 CasusBelli.testPossession(monde,coffre,perso,false);
 assertTrue(fermier.estUnEnnemi(perso));
 assertTrue(messages().contains("You stole my property"));
 Creature marchand=(Creature)perso.chercheEntites(0,161,null).get(1);
 // Taking the merchant's own trade chest does not make the merchant hostile.
 CasusBelli.testPossession(monde,marchand.getCoffreCommerce(),perso,false);
 assertFalse(marchand.estUnEnnemi(perso));
}

@Test
void boireChaquePotion()
{
 Catalog cat=new Catalog(monde);
 perso.setCurrentHitPts(10);
 cat.objet("healing",0).effetBoisson(perso,monde,true);
 assertTrue(perso.getCurrentHitPts()>10);
 cat.objet("poison",0).effetBoisson(perso,monde,true);
 int pv=perso.getCurrentHitPts();
 // After poison, one search costs exactly 2 hit points.
 perso.chercher();
 assertEquals(pv-2,perso.getCurrentHitPts());
 cat.objet("speed",0).effetBoisson(perso,monde,true);
 assertEquals(2,perso.getRapidite());
 cat.objet("invisibility",0).effetBoisson(perso,monde,true);
 assertTrue(perso.getInvisible());
 Entite hallu=cat.objet("hallucination",0);
 hallu.effetBoisson(perso,monde,true);
 assertTrue(perso.getHallu());
 // Drinking hallucination also identifies the potion.
 assertTrue(hallu.getIdentified());
}

@Test
void lireUnParcheminApprendLeSortEtLeDetruit()
{
 Parchemin parchemin=new Catalog(monde).parchemin("healing");
 perso.getEquipementVect().add(parchemin);
 perso.setOrdreString("lire");
 // The order string picks the action, and selecting the scroll carries it out: the spell is
 // learned and the scroll leaves the inventory.
 perso.retourDeSelectionDansEquipement(parchemin,null);
 assertEquals("healing",((Entite)perso.getMemSorts().get(0)).getModele());
 assertFalse(perso.getEquipementVect().contains(parchemin));
 perso.setCurrentHitPts(20);
 perso.setOrdreString("cast");
 // Power is refilled to 10 before every try, and the loop stops as soon as hit points rise, with
 // at most 20 casts.
 for (int i=0;i<20 && perso.getCurrentHitPts()==20;i++){perso.setCurrentPower(10);perso.retourDeSelectionDansEquipement((Entite)perso.getMemSorts().get(0),null);}
 assertTrue(perso.getCurrentHitPts()>20);
}

@Test
void mangerUneRationEtUnCadavre()
{
 perso.setFaim(900);
 Entite ration=new Catalog(monde).objet("ration",0);
 perso.getEquipementVect().add(ration);
 perso.setOrdreString("manger");
 perso.retourDeSelectionDansEquipement(ration,null);
 // From 900 hunger, one ration leaves 402.
 assertEquals(402,perso.getFaim());
 UndeadCategory squelette=monde.squelette();
 squelette.setMort(true);
 monde.grille[perso.getCooX()][perso.getCooY()].add(squelette);
 // The corpse is eaten from the ground: hunger drops to 304, the player is poisoned and the corpse
 // leaves the cell.
 perso.retourDeSelectionAuSol(squelette);
 assertEquals(304,perso.getFaim());
 assertTrue(perso.getPoisonned());
 assertFalse(monde.grille[perso.getCooX()][perso.getCooY()].contains(squelette));
 HumanoidCategory troll=(HumanoidCategory)perso.chercheEntites(0,158,null).get(0);
 perso.setCurrentHitPts(5);
 // The troll's secondary food effect restores hit points to the maximum from 5.
 troll.effetNourritureSECONDAIRE(perso);
 assertEquals(perso.getMaxHitPts(),perso.getCurrentHitPts());
}
}
