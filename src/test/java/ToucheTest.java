/*
 * Presses keys through the panel's listeners and checks how each command changes the world.
 * Letters open prompts that later letters, Enter or Esc answer, and digits give numeric-keypad
 * directions. A prompt pauses the world and may add a key listener, and closing it brings the
 * count back to one.
 */
import static org.junit.jupiter.api.Assertions.*;
import java.awt.event.KeyEvent;
import org.junit.jupiter.api.Test;

/** The window: every command driven by its key through the panel and its prompts. */
class ToucheTest extends Base
{
/** Walks onto the item's cell (placed there) and picks it up with g. */
Entite prendre(String modele)
{
 Entite objet=trouve(modele);
 place(perso,objet.getCooX(),objet.getCooY());
 touches("g");
 assertTrue(perso.getEquipementVect().contains(objet),modele);
 return objet;
}

/**
 * Returns the creature of the given class at the given rank in the zone's search order.
 */
Creature espece(int classId,int rang){return (Creature)perso.chercheEntites(0,classId,null).get(rang);}

@Test
void seDeplacerEtEscAnnuleUneInvite()
{
 touches("6");
 // The down-arrow key moves south, just as the numeric keypad digits do.
 touche(KeyEvent.CHAR_UNDEFINED,KeyEvent.VK_DOWN);
 assertEquals(21,perso.getCooX());
 assertEquals(21,perso.getCooY());
 prendre("pelle");
 // The "d" prompt pauses the world, and while it is open "6" does not move the player.
 touches("d6");
 assertTrue(monde.mondePause);
 assertEquals(12,perso.getCooX());
 esc();
 assertFalse(monde.mondePause);
 assertEquals(1,pan.getKeyListeners().length);
 assertTrue(messages().endsWith("***Cancelled***"));
}

@Test
void prendreUnEtPlusieursObjetsDeposerEtDeposerDansUneDirection()
{
 Entite pelle=prendre("pelle");
 Entite ration=trouve("ration"),potion=trouve("healing");
 place(potion,18,22);
 place(perso,18,22);
 // With several items on the cell, "g" opens a choice: "a" and "b" mark items and Enter confirms.
 touches("gab");
 entree();
 assertTrue(perso.getEquipementVect().contains(ration) && perso.getEquipementVect().contains(potion));
 touches("da");
 entree();
 assertTrue(monde.grille[18][22].contains(pelle));
 // "D" marks items and then takes a direction, here "8", so the items land one cell north.
 touches("Dab");
 entree();
 touches("8");
 assertTrue(monde.grille[18][21].contains(ration) && monde.grille[18][21].contains(potion));
 assertTrue(perso.getEquipementVect().isEmpty());
}

@Test
void equiperPuisDesequiperEtUneArmeMauditeReste()
{
 Entite epee=prendre("longsword");
 touches("wa");
 assertTrue(epee.getEquiped());
 // The expected attack is the base plus the sword's 6, minus 2.
 assertEquals(perso.getBaseAtk()+6-2,perso.getAtkModifiee());
 touches("wa");
 assertFalse(epee.getEquiped());
 Entite dague=prendre("dagger");
 touches("wb");
 // The second "wb" tries to unequip the cursed dagger, and the dagger stays equipped.
 touches("wb");
 assertTrue(dague.getEquiped());
 assertTrue(messages().contains("This weapon is cursed"));
 Entite armure=prendre("softleather");
 touches("wc");
 assertTrue(armure.getEquiped());
 assertEquals(perso.getBaseDef()+3,perso.getDefModifiee());
}

@Test
void regarderUnObjet()
{
 prendre("longsword");
 touches("la");
 assertTrue(messages().contains("You look at"));
 touches("ia");
 // Pressing "i" then "a" keeps the single item and leaves the world unpaused.
 assertTrue(perso.getEquipementVect().size()==1 && !monde.mondePause);
}

@Test
void mangerVomirEtBoireAuSol()
{
 perso.setFaim(600);
 prendre("ration");
 touches("ea");
 // The expected hunger depends on monde.tour, so it is read at assertion time.
 assertEquals(100+monde.tour,perso.getFaim());
 touches("v");
 assertFalse(perso.chercheEntiteXY(0,0,"vomit",18,22).isEmpty());
 Entite potion=trouve("speed");
 place(perso,21,22);
 // "q" drinks the potion from the ground, and the potion leaves the cell.
 touches("qa");
 assertEquals(2,perso.getRapidite());
 assertFalse(monde.grille[21][22].contains(potion));
}

@Test
void lireLesParcheminsLeGrimoireEtLancerChaqueSort()
{
 // The three scrolls lie at x 29 to 31 on row 22, and "ra" reads the first readable item on each
 // cell.
 for (int x=29;x<=31;x++){place(perso,x,22);touches("ra");}
 assertEquals(3,perso.getMemSorts().size());
 // No scroll, class 50, remains in the zone once all three are read.
 assertTrue(perso.chercheEntites(0,50,null).isEmpty());
 touches("m");
 assertTrue(pan.invite.get(1).toString().contains("Magic missile"));
 esc();
 place(perso,28,22);
 touches("ra");
 assertTrue(messages().contains("The farmer keeps his gold"));
 perso.setCurrentHitPts(50);
 // "za" casts the first memorised spell; power is refilled to 10 before each of up to 10 tries.
 for (int i=0;i<10 && perso.getCurrentHitPts()==50;i++){perso.setCurrentPower(10);touches("za");}
 assertTrue(perso.getCurrentHitPts()>50);
 Creature troll=espece(158,0);
 place(troll,30,22);
 // "zb" retries until a targeting cursor appears, then "66" moves it two cells east and Enter
 // fires.
 for (int i=0;i<10 && pan.curseur==null;i++){perso.setCurrentPower(10);touches("zb");}
 touches("66");
 entree();
 assertTrue(troll.getCurrentHitPts()<troll.getMaxHitPts());
 Entite dague=prendre("dagger");
 touches("wa");
 // When curse removal opens a prompt, "a" picks the first item, which is the equipped dagger.
 for (int i=0;i<20 && dague.getCursed();i++){perso.setCurrentPower(10);touches("zc");if (monde.mondePause){touches("a");}}
 assertFalse(dague.getCursed());
}

@Test
void crocheterOuvrirFermerLaPorteEtActiverLeLevier()
{
 prendre("pickingtools");
 Entite porte=trouve("porte");
 place(perso,15,18);
 touches("o");
 assertTrue(messages().contains("A door is locked"));
 esc();
 // "aa8" uses the picking tools on the door to the north, with up to 30 tries.
 for (int i=0;i<30 && !porte.getUnlocked();i++){touches("aa8");}
 assertTrue(porte.getUnlocked());
 touches("o");
 assertTrue(porte.getOuvert());
 touches("c");
 assertFalse(porte.getOuvert());
 place(perso,17,20);
 // "A8a" works the lever north of 17,20, and each use toggles the door.
 touches("A8a");
 assertTrue(porte.getOuvert());
 touches("A8a");
 assertFalse(porte.getOuvert());
}

@Test
void creuserUnTrouEtDeterrerUnSquelette()
{
 prendre("pelle");
 // The shovel digs north, leaving a hole at 12,21.
 touches("aa8");
 assertFalse(perso.chercheEntiteXY(0,0,"trou",12,21).isEmpty());
 place(perso,23,34);
 // Digging east of 23,34 brings up exactly one undead.
 touches("aa6");
 assertEquals(1,perso.chercheEntiteXY(0,159,null,24,34).size());
}

@Test
void allumerEtRemplirLaLanterne()
{
 Entite lanterne=prendre("lanterne");
 Entite flasque=prendre("oilflask");
 // A broken lantern does not light.
 lanterne.setCasse(monde,true);
 touches("aa");
 assertFalse(lanterne.getAlume());
 lanterne.setCasse(monde,false);
 touches("aa");
 assertTrue(lanterne.getAlume());
 // The lit lantern gives a sight of 11.
 assertEquals(11,perso.getVue());
 touches("aba");
 //lit at 5, one tick burns 1, filled to 12 from the flask, two ticks burn 2
 assertEquals(10,lanterne.getHuile());
 assertEquals(2,flasque.getHuile());
 lanterne.setHuile(1);
 // With 1 oil left, one search tick puts the lantern out.
 touches("s");
 assertFalse(lanterne.getAlume());
}

@Test
void casserEtDefoncerLaPorte()
{
 prendre("marteau");
 Entite porte=trouve("porte");
 place(perso,15,18);
 for (int i=0;i<30 && !porte.getCasse();i++){touches("aa8");}
 assertTrue(porte.getCasse());
 porte.setCasse(monde,false);
 // The door is repaired with structure 100 so that kicking, "k8", can break it again.
 porte.setStructureMat(100);
 for (int i=0;i<30 && !porte.getCasse();i++){touches("k8");}
 assertTrue(porte.getCasse());
}

@Test
void lancerUnObjet()
{
 Entite dague=prendre("dagger");
 Creature troll=espece(158,0);
 place(troll,30,22);
 // "ta" throws the first item, and "666" moves the cursor three cells east onto the troll.
 touches("ta666");
 entree();
 assertTrue(monde.grille[30][22].contains(dague));
 assertTrue(troll.estUnEnnemi(perso));
}

@Test
void fouillerUnCoffreAuSolEtUnCoffrePorte()
{
 Entite coffre=trouve("petitcoffre");
 place(perso,32,22);
 Entite dedans=(Entite)coffre.getContenu().get(0);
 // "L" opens the chest on the ground; after that "g" takes from it and "d" puts back into it.
 touches("La");
 assertTrue(coffre.getOuvert());
 touches("ga");
 entree();
 assertTrue(perso.getEquipementVect().contains(dedans));
 touches("Lada");
 entree();
 assertTrue(coffre.getContenu().contains(dedans));
 touches("g");
 assertTrue(perso.getEquipementVect().contains(coffre));
 // Once the chest is carried, "U" opens it from the inventory.
 touches("Uagb");
 entree();
 assertTrue(perso.getEquipementVect().contains(dedans));
 touches("Uadb");
 entree();
 assertTrue(coffre.getContenu().contains(dedans));
}

@Test
void chercherPuisDesarmerEtArmerUnPiege()
{
 Entite piege=trouve("piegeaours");
 place(perso,27,20);
 for (int i=0;i<50 && !piege.getVisible();i++){touches("s");}
 assertTrue(piege.getVisible());
 for (int i=0;i<50 && piege.getActifPiege();i++){touches("x6");}
 assertFalse(piege.getActifPiege());
 // The same "x6" key sets the disarmed trap active again.
 touches("x6");
 assertTrue(piege.getActifPiege());
}

@Test
void parlerAcheterVendreEtIdentifier()
{
 Creature marchand=espece(161,1);
 place(marchand,21,20);
 perso.setOr(2000);
 touches("T6a");
 // Talking to the merchant adds a second key listener for the dialogue.
 assertEquals(2,pan.getKeyListeners().length);
 Entite achat=(Entite)marchand.getCoffreCommerce().getContenu().get(0);
 int prix=Commerce.getValueAchat(perso,achat);
 // "b" buys and "a" picks the first item; the purchase lands on the player's cell, 20,20.
 touches("ba");
 assertEquals(2000-prix,perso.getOr());
 assertTrue(monde.grille[20][20].contains(achat));
 esc();
 Entite epee=prendre("longsword");
 place(perso,20,20);
 touches("T6a");
 touches("ia");
 assertTrue(epee.getIdentified());
 int or=perso.getOr();
 // Selling pays the sale value and moves the sword into the trade chest.
 touches("sa");
 assertEquals(or+Commerce.getValueVente(perso,epee),perso.getOr());
 assertTrue(marchand.getCoffreCommerce().getContenu().contains(epee));
 touches("c");
 assertTrue(messages().contains("A merchant 's voice is under contruction"));
 esc();
 // Esc closes the dialogue and brings the listener count back to one.
 assertEquals(1,pan.getKeyListeners().length);
}

@Test
void attaquerUneCreaturePaisibleApresConfirmation()
{
 Creature fermier=espece(161,0);
 place(fermier,21,20);
 // Attacking a peaceful creature asks first: "n" keeps the farmer peaceful, "y" makes it an enemy,
 // and the player does not move.
 touches("6n");
 assertFalse(fermier.estUnEnnemi(perso));
 touches("6y");
 assertTrue(fermier.estUnEnnemi(perso));
 assertEquals(20,perso.getCooX());
}

@Test
void lEcranDeNiveau()
{
 perso.setXp(2000);
 perso.testExperience();
 assertTrue(pan.afficheLevelUpBol);
 // While the level-up screen is shown, "6" does not move the player.
 touches("6");
 assertEquals(20,perso.getCooX());
 // These keys and Enter spend the level-up choices; strength 9 and perception 6 are expected
 // afterwards.
 touches("11aa");
 entree();
 assertEquals(9,perso.getRealForce());
 assertEquals(6,perso.getPerceptionLvl());
 assertFalse(pan.afficheLevelUpBol);
 touches("6");
 assertEquals(21,perso.getCooX());
}

@Test
void escaliersDiscretionEtParade()
{
 place(perso,32,25);
 touches(">");
 assertEquals(1,perso.getIndexTerrainZ());
 touches("<");
 assertEquals(0,perso.getIndexTerrainZ());
 // "S" toggles stealth on and then off.
 touches("S");
 assertTrue(perso.getStealthmode());
 touches("S");
 assertFalse(perso.getStealthmode());
 int atk=perso.getBaseAtk();
 // Each "+" lowers base attack by 1, and "-" then sets parade to 1.
 touches("++");
 assertEquals(atk-2,perso.getBaseAtk());
 touches("-");
 assertEquals(1,perso.getParade());
}
}
