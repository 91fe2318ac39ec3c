/*
 * Drives the world through Monde and Personnage calls, without keys. The tests cover walking,
 * pushing, swimming, crossing map edges and stairs, traps, fights and experience, pursuit and
 * detection, breaking, throwing, and saving. Positions are absolute cells of the start zone, where
 * the player begins at 20,20.
 */
import static org.junit.jupiter.api.Assertions.*;
import java.io.File;
import org.junit.jupiter.api.Test;

/** The world: moves, travel, fights, creatures, breaking, traps, throws, save. */
class MondeTest extends Base
{
/**
 * Returns the first creature of the given class in the current zone.
 */
Creature espece(int classId){return (Creature)perso.chercheEntites(0,classId,null).get(0);}

@Test
void marcherEtEtreBloqueParUnMur()
{
 // Direction 6 moves one cell in +x, following the numeric keypad.
 perso.mouvement(6);
 assertEquals(21,perso.getCooX());
 assertTrue(monde.grille[21][20].contains(perso));
 assertFalse(monde.grille[20][20].contains(perso));
 // The cell west of 19,14 is blocked, so the move leaves x at 19.
 place(perso,19,14);
 perso.mouvement(4);
 assertEquals(19,perso.getCooX());
}

@Test
void pousserLeRocher()
{
 Entite rocher=trouve("rocher");
 place(perso,24,18);
 perso.mouvement(6);
 assertEquals(26,rocher.getCooX());
 assertEquals(25,perso.getCooX());
 place(perso,26,17);
 place(rocher,26,18);
 // With a wall behind the rock, the push fails and neither the player nor the rock moves.
 monde.placer(monde.mur(),26,19);
 perso.mouvement(2);
 assertEquals(17,perso.getCooY());
 assertEquals(18,rocher.getCooY());
}

@Test
void nagerPuisMarcherSurLePont()
{
 // Moving south from here enters water at 12,32 and leads to the bridge at 12,34.
 place(perso,12,31);
 perso.mouvement(2);
 assertTrue(perso.getEstDansEau());
 assertTrue(perso.getNagePeniblement());
 perso.mouvement(2);
 perso.mouvement(2);
 assertFalse(perso.getEstDansEau());
 assertEquals(34,perso.getCooY());
}

@Test
void voyagerParUnBordEtParLesEscaliersPuisRevenir()
{
 // The starting grid is kept so the return trip can be checked for the same object.
 Object[] depart={monde.grille};
 place(perso,20,10);
 // Leaving north at row 10 moves to terrain y -1 and arrives on its bottom row, 39.
 perso.mouvement(8);
 assertEquals(-1,perso.getIndexTerrainY());
 assertEquals(39,perso.getCooY());
 assertTrue(monde.grille[20][39].contains(perso));
 perso.mouvement(2);
 assertEquals(0,perso.getIndexTerrainY());
 // Coming back restores the same grid object, not a rebuilt one.
 assertSame(depart[0],monde.grille);
 assertEquals(10,perso.getCooY());
 place(perso,32,25);
 perso.descendre();
 assertEquals(1,perso.getIndexTerrainZ());
 // Level 1 below holds exactly one undead, class 159.
 assertEquals(1,perso.chercheEntites(0,159,null).size());
 assertFalse(perso.chercheEntiteXY(0,0,"standardstairUP",perso.getCooX(),perso.getCooY()).isEmpty());
 perso.monter();
 assertEquals(0,perso.getIndexTerrainZ());
 assertSame(depart[0],monde.grille);
 assertEquals(32,perso.getCooX());
}

@Test
void tomberDansUnTrou()
{
 // The hole is placed just east of the start cell, so one step east drops the player one level.
 monde.placer(new Piege(monde,false,0,10,true,0,false,"trou","Un trou","A hole","Piege",true,"",""),21,20);
 perso.mouvement(6);
 assertEquals(1,perso.getIndexTerrainZ());
 assertTrue(messages().contains("You fall into A hole"));
}

@Test
void unCombatAMortDansLesDeuxSensAvecExperience()
{
 Creature troll=espece(158);
 place(troll,21,20);
 troll.setCurrentHitPts(1);
 // Up to 50 attacks are allowed, because hits depend on the seeded die.
 for (int i=0;i<50 && !troll.getMort();i++){perso.mouvement(6);}
 assertTrue(troll.getMort());
 // Killing the troll brings 2100 experience and level 2, which raises the level-up screen.
 assertEquals(2100,perso.getXp());
 assertEquals(2,perso.getNiveau());
 assertTrue(pan.afficheLevelUpBol);
 assertTrue(monde.grille[21][20].contains(troll));
 // The dead troll leaves gold, class 73, on its cell.
 Entite or=(Entite)perso.chercheEntiteXY(0,73,null,21,20).get(0);
 assertTrue(or.getQuantiteOr()>0);
 Creature marchand=espece(161);
 // Index 1 is the merchant, which replaces the farmer fetched just above.
 marchand=(Creature)perso.chercheEntites(0,161,null).get(1);
 place(marchand,20,21);
 marchand.devientEnnemiDe(perso,monde);
 for (int i=0;i<100 && !perso.getMort();i++){monde.tourMonde();}
 assertTrue(perso.getMort());
}

@Test
void uneCreatureHostilePoursuitLeJoueur()
{
 Creature troll=espece(158);
 place(troll,25,20);
 monde.tourMonde();
 // One world turn brings the troll from x 25 to x 23, toward the player.
 assertEquals(23,troll.getCooX());
 perso.setInvisible(true);
 monde.tourMonde();
 assertFalse(troll.objetsVusParCreature.contains(perso));
 perso.setInvisible(false);
 perso.setStealthmode(true);
 // Stealth with discretion 200 is expected to keep the player unseen.
 perso.setDiscretionLvl(200);
 monde.tourMonde();
 assertFalse(troll.objetsVusParCreature.contains(perso));
 Creature fermier=espece(161);
 // Over 30 turns the farmer never leaves the zone it guards.
 for (int i=0;i<30;i++){monde.tourMonde();assertTrue(fermier.getZoneAGarder().contains(fermier.getCooX(),fermier.getCooY()));}
 // The troll stays at x 23 while the player stays unseen.
 assertEquals(23,troll.getCooX());
}

@Test
void casserEtDefoncerUnePorteSousLesYeuxDuProprietaire()
{
 Entite porte=trouve("porte");
 Creature fermier=espece(161);
 place(perso,15,18);
 place(fermier,16,19);
 Entite marteau=trouve("marteau");
 for (int i=0;i<50 && !porte.getCasse();i++){monde.kickerCible(perso,porte,15,17);}
 assertTrue(porte.getCasse());
 assertTrue(fermier.estUnEnnemi(perso));
 assertTrue(messages().contains("You destroy my property"));
 perso.mouvement(8);
 assertEquals(17,perso.getCooY());
 Entite coffre=trouve("coffrestandard");
 int contenu=coffre.getContenu().size();
 for (int i=0;i<50 && !coffre.getCasse();i++){monde.casserCible(marteau,perso,coffre,13,13);}
 assertEquals(0,coffre.getContenu().size());
 // The broken chest stays on its cell and its contents spill there, so the cell holds one more
 // than the old content count.
 assertEquals(contenu+1,monde.grille[13][13].size());
 Entite mur=(Entite)perso.chercheEntiteXY(0,30,null,12,13).get(0);
 for (int i=0;i<20;i++){monde.casserCible(marteau,perso,mur,12,13);}
 // Twenty hammer blows do not break a wall, class 30.
 assertFalse(mur.getCasse());
}

@Test
void unPiegeCacheSeDeclencheEtSeTrouveEnCherchant()
{
 Entite piege=trouve("piegeaours");
 place(perso,27,20);
 for (int i=0;i<50 && !piege.getVisible();i++){monde.search();}
 assertTrue(piege.getVisible());
 int pv=perso.getCurrentHitPts();
 perso.mouvement(6);
 // The bear trap's damage is its degats plus a roll of 1..10, and the test expects at least 11.
 assertTrue(perso.getCurrentHitPts()<=pv-11);
 assertFalse(piege.getActifPiege());
 pv=perso.getCurrentHitPts();
 perso.mouvement(4);
 perso.mouvement(6);
 // Stepping back onto the spent trap costs nothing, because effetPiege returns once the trap is
 // inactive.
 assertEquals(pv,perso.getCurrentHitPts());
}

@Test
void lancerUnObjetEtUnProjectileMagiqueTouchent()
{
 Creature troll=espece(158);
 place(troll,24,20);
 Entite dague=trouve("dagger");
 monde.grille[dague.getCooX()][dague.getCooY()].remove(dague);
 perso.getEquipementVect().add(dague);
 int pv=troll.getCurrentHitPts();
 // Each try puts the dagger back in the inventory and the troll back at 24,20, for up to 30
 // throws.
 for (int i=0;i<30 && troll.getCurrentHitPts()==pv;i++)
 {if (!perso.getEquipementVect().contains(dague)){monde.grille[dague.getCooX()][dague.getCooY()].remove(dague);perso.getEquipementVect().add(dague);}
 place(troll,24,20);
 monde.lancerObjet_CIBLEUR(perso,dague,26,20,20,20);}
 assertTrue(troll.getCurrentHitPts()<pv);
 assertTrue(monde.grille[24][20].contains(dague));
 pv=troll.getCurrentHitPts();
 place(troll,24,20);
 monde.tirMagique_CIBLEUR(perso,new Catalog(monde).sort("magicmissile"),26,20,20,20);
 assertTrue(troll.getCurrentHitPts()<pv);
 // A wall at 22,20, between the player and the troll, stops the magic missile.
 monde.placer(monde.mur(),22,20);
 pv=troll.getCurrentHitPts();
 monde.tirMagique_CIBLEUR(perso,new Catalog(monde).sort("magicmissile"),26,20,20,20);
 assertEquals(pv,troll.getCurrentHitPts());
}

@Test
void sauvegarderPuisChargerEtLaMortDefinitiveEffaceLaSauvegarde()
{
 perso.mouvement(6);
 perso.setOr(77);
 monde.sauvegarde();
 // A panel created with true as its last argument loads the save into a separate world.
 PanneauJeu autre=new PanneauJeu(pan.leJeu,true,true);
 assertNotSame(monde,autre.monde);
 assertEquals(21,autre.monde.perso.getCooX());
 assertEquals(77,autre.monde.perso.getOr());
 assertEquals(3,autre.monde.creaturesActivesAR.size());
 autre.monde.perso.setMort(autre.monde,true,21,20);
 // The permanent death of the loaded player deletes the save file.
 assertFalse(new File(Monde.SAUVEGARDE).exists());
}
}
