/*
 * Runs a game world made of zones. Each zone is a square grid of entity lists plus the creatures
 * active in it, and the player moves between zones. placer puts entities on the grid and registers
 * creatures. voyage stores the current grid and creature list under the player's zone key, then
 * swaps in a stored pair or generates a new one. tourMonde advances hunger, poison, lights and
 * regeneration, recomputes sight, lets creatures act in priority order and checks the player's
 * death. Melee, breaking, throws and spells share blesser and endommager. The whole world is saved
 * through Java serialization, except the panel.
 */
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * Monde: la grille de la zone courante, ses creatures et le joueur; les zones quittees sont
 * gardees et retrouvees. The world: the current zone's grid, its creatures and the player; the
 * zones left are kept and found again.
 */
public class Monde implements Serializable
{
/**
 * A relative path, resolved against the working directory; sauvegarde creates its folder.
 */
static final String SAUVEGARDE="sauvegardes/monde.sav";
int tailleGrille=50;
/**
 * Indexed x first. Each cell lists its entities in the order they were placed.
 */
ArrayList[][] grille;
/**
 * Only creatures placed through placer are listed. Dead ones stay in the list, and their mort flag
 * makes tourMonde and voir skip them.
 */
ArrayList creaturesActivesAR=new ArrayList();
Personnage perso;
/**
 * Transient, so a world read by chargement has a null panel until the caller sets one. message and
 * every sound check depend on it.
 */
transient PanneauJeu jeuPan;
boolean mondePause=false;//un prompt a la main sur les touches
boolean bruitPas=true;
boolean afficherSeparateurRound=false;
boolean[][] casesVues;//les cases que voit le joueur
/**
 * Keys come from cle; each value is an Object array of the grid and then the creature list. The
 * current zone is stored here only when it is left.
 */
HashMap zones=new HashMap();//"x,y,z" -> {grille, creatures}
int tour=0;

public Monde(PanneauJeu jeuPan)
{this.jeuPan=jeuPan;
grille=nouvelleGrille();
casesVues=new boolean[tailleGrille][tailleGrille];
}

/**
 * Every cell gets its own empty list, so later code can add to any cell without a null check.
 */
ArrayList[][] nouvelleGrille()
{ArrayList[][] g=new ArrayList[tailleGrille][tailleGrille];
for (int x=0;x<tailleGrille;x++){for (int y=0;y<tailleGrille;y++){g[x][y]=new ArrayList();}}
return g;
}

/**
 * The flag selects the language, false for French and true for English; every caller sends both.
 */
public void message(String me,boolean l)
{jeuPan.messagesPanel.remplissageMessages(me,l);
afficherSeparateurRound=true;
}

/** Le poids de l'inventaire devient l'encombrement du joueur; le panneau des stats est redessine. */
public void miseAJourResumeStatsPanel()
{int poids=0;
// Sums the weight of every inventory item, equipped or not; a gold pile counts its poids, not its
// coin count.
for (int i=0;i<perso.getEquipementVect().size();i++){poids+=((Entite)perso.getEquipementVect().get(i)).getPoids();}
perso.setEncombrement(poids);
jeuPan.repaint();
}

/** Niveau du joueur (1 sans joueur) plus la profondeur. */
public int ipp()
{if (perso==null){return 1;}
// A level 3 player at depth 2 gives 5, which Catalog uses to scale gold.
return perso.getNiveau()+perso.getIndexTerrainZ();
}

// ================= ZONES =================
void placer(Entite e,int x,int y)
{e.setCooX(x);e.setCooY(y);
grille[x][y].add(e);
if (e.isCreatureId()){creaturesActivesAR.add(e);}
}

/**
 * Builds a key such as "0,1,2" straight from the player's zone indices.
 */
String cle(){return perso.indexTerrainX+","+perso.indexTerrainY+","+perso.indexTerrainZ;}

Obstacle mur(){return new Obstacle(false,"mur","Un mur","A wall","Obstacle",true,"./images/murs/mur.gif");}

Decor decor(String modele,String nom,String nomE){return new Decor(false,modele,nom,nomE,"Decor",true,"./images/decor/"+modele+".gif");}

Piege piegeAOurs(){return new Piege(this,false,2,30,true,10,true,"piegeaours","Un piege a ours","A bear trap","Piege",false,"./images/pieges/piegeaours.gif","./sons/chainmed.wav");}

/** Un coffre verrouille, a crocheter. A locked chest. */
Contenant coffre(Catalog cat){return new Contenant(cat,this,false,true,false,20,true,true,"coffrestandard","Un coffre","A chest",true,"./images/contenant/coffrestandardferme.gif","./images/contenant/coffrestandardouvert.gif","./sons/oldedoor_open.wav","./sons/oldedoor_close.wav");}

UndeadCategory squelette(){return new UndeadCategory(this,false,"lesser skeleton","Un squelette","A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");}

/** La zone (0,0,0): un exemplaire de tout ce dont les actions du joueur ont besoin. */
public void genererZoneDepart()
{
 Catalog cat=new Catalog(this);
 //la maison du fermier, sa porte verrouillee et le levier qui l'ouvre
 for (int x=12;x<=18;x++){placer(mur(),x,12);if (x!=15){placer(mur(),x,17);}}
 // The side walls at x 12 and 18 close rows 13 to 16, so the inside is x 13 to 17, y 13 to 16.
 for (int y=13;y<=16;y++){placer(mur(),12,y);placer(mur(),18,y);}
 Porte porte=new Porte(this,false,true,false,30,true,true,"porte","Une porte","A door",true,"./images/portes/porte.gif","./images/portes/porteouverte.gif","./sons/oldedoor_open.wav","./sons/oldedoor_close.wav");
 placer(porte,15,17);
 // The lever stands outside the house at (17,19) and holds the door it opens and closes.
 placer(new Activable(false,"levier","Un levier","A lever","Activable",true,"./images/activables/levier.gif","./sons/unlock.wav",porte),17,19);
 Contenant coffre=coffre(cat);
 coffre.fillChest(cat,this,false,5);
 placer(coffre,13,13);
 Human_Category fermier=new Human_Category(this,false,"fermier","Un fermier","A farmer",false,"Creature",true,"./images/creatures/fermier.gif","./images/creatures/bones.gif","./sons/gravel.wav");
 // Rectangle(13,13,5,4) covers x 13 to 17 and y 13 to 16, the inside of the house, so agir keeps
 // the farmer's wandering indoors.
 fermier.setZoneAGarder(new Rectangle(13,13,5,4));
 // Links the chest and door to the farmer; endommager passes a broken item to
 // CasusBelli.testPossession.
 fermier.getPossessionsAR().add(coffre);
 fermier.getPossessionsAR().add(porte);
 placer(fermier,14,14);
 Human_Category marchand=new Human_Category(this,false,"marchand","Un marchand","A merchant",false,"Creature",true,"./images/creatures/marchand.gif","./images/creatures/bones.gif","./sons/gravel.wav");
 marchand.setZoneAGarder(new Rectangle(31,11,5,5));
 placer(marchand,33,13);
 HumanoidCategory troll=new HumanoidCategory(this,false,"troll","Un troll","A troll",true,"Creature",true,"./images/creatures/troll.gif","./images/creatures/bones.gif","./sons/gravel.wav");
 troll.setZoneAGarder(new Rectangle(28,28,11,11));
 placer(troll,36,36);
 //la mare et son pont
 for (int x=12;x<=16;x++){for (int y=32;y<=36;y++){placer(decor("eau","De l'eau","Water"),x,y);}
	placer(decor("pont","Un pont","A bridge"),x,34);}
 placer(decor("standardpierretombale","Une pierre tombale","A tombstone"),24,34);
 placer(new Obstacle(false,"rocher","Un rocher","A boulder","Obstacle",true,"./images/obstacles/rocher.gif"),25,18);
 placer(piegeAOurs(),28,20);
 placer(decor("standardstairDOWN","Un escalier qui descend","Stairs down"),32,25);
 //les objets au sol
 ArrayList objets=new ArrayList();
 String[] modeles={"pelle","marteau","pickingtools","torche","lanterne","oilflask","ration","healing","poison","speed","invisibility","hallucination","longsword","softleather","gold"};
 for (int i=0;i<modeles.length;i++){objets.add(cat.objet(modeles[i],0));}
 ((Entite)objets.get(4)).setHuile(5);
 // Bonus -1, so objet marks this dagger cursed.
 objets.add(cat.objet("dagger",-1));
 objets.add(new Livre(false,"livre","Un livre","A book","Livre",true,"./images/livres/livre.gif",
	"Le fermier garde son or dans un coffre. Le marchand achete, vend et identifie.",
	"The farmer keeps his gold in a chest. The merchant buys, sells and identifies."));
 for (int i=0;i<Catalog.SORTS.length;i++){objets.add(cat.parchemin(Catalog.SORTS[i][0]));}
 Contenant petitCoffre=new Contenant(cat,this,false,false,false,10,true,true,"petitcoffre","Un petit coffre","A small chest",true,"./images/contenant/petitcoffre.gif","./images/contenant/petitcoffreouvert.gif","./sons/oldedoor_open.wav","./sons/oldedoor_close.wav");
 petitCoffre.fillChest(cat,this,false,2);
 objets.add(petitCoffre);
 // Items go in a row on y 22 from x 12. With 15 models, the dagger, the book, 3 scrolls and the
 // small chest, that is 21 items, ending at x 32.
 for (int i=0;i<objets.size();i++){placer((Entite)objets.get(i),12+i,22);}
}

/** Les autres zones: des murs, un escalier qui descend, un squelette, un coffre, un piege, des objets. */
public void genererZone(int arriveeX,int arriveeY,String escalier)
{
 Catalog cat=new Catalog(this);
 // The arrival stair matches the way back; a zone first entered from a side gets none.
 if (escalier!=null){placer(decor(escalier,"Un escalier","Stairs"),arriveeX,arriveeY);}
 for (int m=0;m<4;m++)
 {Point p=caseLibre(arriveeX,arriveeY);
 // Each of the 4 walls is a straight run of 5 cells from a free cell, horizontal when the roll is
 // above 5.
 boolean horizontal=Resolution.roll()>5;
 for (int i=0;i<5;i++)
	{int x=p.x+(horizontal?i:0),y=p.y+(horizontal?0:i);
	// Cells at tailleGrille-12 or beyond are skipped, as is every cell within one step of the
	// arrival, so the landing cell and its neighbours stay open. Only the first cell of a run is
	// checked free.
	if (x<tailleGrille-12 && y<tailleGrille-12 && Math.max(Math.abs(x-arriveeX),Math.abs(y-arriveeY))>1){placer(mur(),x,y);}}
 }
 Point p=caseLibre(arriveeX,arriveeY);
 placer(decor("standardstairDOWN","Un escalier qui descend","Stairs down"),p.x,p.y);
 p=caseLibre(arriveeX,arriveeY);
 placer(squelette(),p.x,p.y);
 Contenant coffre=coffre(cat);
 // This chest draws rare items, unlike the chests of the starting zone.
 coffre.fillChest(cat,this,true,4);
 p=caseLibre(arriveeX,arriveeY);
 placer(coffre,p.x,p.y);
 p=caseLibre(arriveeX,arriveeY);
 placer(piegeAOurs(),p.x,p.y);
 // Five random rare items, each on its own free cell.
 for (int i=0;i<5;i++){p=caseLibre(arriveeX,arriveeY);placer(cat.objetAleatoire(true),p.x,p.y);}
}

/** Une case vide de l'interieur de la zone, loin de l'arrivee. */
Point caseLibre(int arriveeX,int arriveeY)
{
 // Draws until it finds an empty cell more than one step from the arrival; on a 50 grid, x and y
 // fall in 12 to 37.
 while (true)
 {int x=12+Resolution.random.nextInt(tailleGrille-24),y=12+Resolution.random.nextInt(tailleGrille-24);
 if (grille[x][y].isEmpty() && Math.max(Math.abs(x-arriveeX),Math.abs(y-arriveeY))>1){return new Point(x,y);}}
}

/**
 * Voyage: direction 1 nord, 2 est, 3 sud, 4 ouest (arrivee au bord oppose), dz 1 descend et -1
 * monte (arrivee sur l'escalier de l'autre sens). Une zone deja visitee est retrouvee telle quelle.
 */
public void voyage(int direction,int dz)
{
 int x=perso.getCooX(),y=perso.getCooY();
 String escalier=null;
 // The player leaves the old grid before it is stored, so the stored zone does not contain the
 // player.
 grille[x][y].remove(perso);
 // Stored under the old key before the indices change below.
 zones.put(cle(),new Object[]{grille,creaturesActivesAR});
 // North arrives at y tailleGrille-11 (39 on a 50 grid) and south at y 10; east arrives at x 10
 // and west at 39. These are the outermost rows and columns passable allows.
 if (direction==1){perso.indexTerrainY--;y=tailleGrille-11;}
 if (direction==2){perso.indexTerrainX++;x=10;}
 if (direction==3){perso.indexTerrainY++;y=10;}
 if (direction==4){perso.indexTerrainX--;x=tailleGrille-11;}
 // Going down lands on an up staircase, going up on a down one.
 if (dz>0){perso.indexTerrainZ++;escalier="standardstairUP";}
 if (dz<0){perso.indexTerrainZ--;escalier="standardstairDOWN";}
 Object[] zone=(Object[])zones.get(cle());
 if (zone==null)
 {grille=nouvelleGrille();
 creaturesActivesAR=new ArrayList();
 genererZone(x,y,escalier);}
 else
 {grille=(ArrayList[][])zone[0];
 creaturesActivesAR=(ArrayList)zone[1];
 if (escalier!=null)
	{ArrayList escaliers=perso.chercheEntites(0,0,escalier);
	if (!escaliers.isEmpty()){x=((Entite)escaliers.get(0)).getCooX();y=((Entite)escaliers.get(0)).getCooY();}}}
 // Water state is cleared because the landing cell is not checked for water.
 perso.setEstDansEau(false);
 perso.setNagePeniblement(false);
 placer(perso,x,y);
 // Sight is computed at once, so the new zone shows before any turn passes.
 voir();
 message("Zone "+cle(),false);
 message("Zone "+cle(),true);
}

// ================= TOUR DU MONDE =================
public void tourMonde()
{
 tour++;
 // Hunger rises by one each turn.
 perso.setFaim(perso.getFaim()+1);
 if (perso.getPoisonned())
 {perso.setCurrentHitPts(perso.getCurrentHitPts()-perso.getDegatPoisonned());
 message("Le poison vous ronge",false);message("The poison hurts you",true);}
 for (int i=0;i<perso.getEquipementVect().size();i++)
 {Entite objet=(Entite)perso.getEquipementVect().get(i);
 // Each lit item burns one unit of oil per turn. At 0 it goes out and the player's sight returns
 // to its initial range.
 if (objet.getAlume())
	{objet.setHuile(objet.getHuile()-1);
	if (objet.getHuile()<=0)
		{objet.setAlume(false);
		perso.setVue(perso.getVueInitiale());
		message(objet.getNom()+" s'eteint",false);message(objet.getNomE()+" goes out",true);}}
 }
 // Every tenth turn restores one hit point and one power point, each capped at its maximum.
 if (tour%10==0)
 {perso.setCurrentHitPts(Math.min(perso.getMaxHitPts(),perso.getCurrentHitPts()+1));
 perso.setCurrentPower(Math.min(perso.getMaxPower(),perso.getCurrentPower()+1));}
 // Sight is computed before creatures act, so agir works on what each creature sees now; it runs
 // again afterwards for the display.
 voir();
 // A sorted copy, highest priorite first, so the active list keeps its own order and may change
 // during the loop.
 ArrayList ordre=new ArrayList(creaturesActivesAR);
 ordre.sort((a,b)->((Entite)b).getPriorite()-((Entite)a).getPriorite());
 for (int i=0;i<ordre.size();i++)
 {Creature cre=(Creature)ordre.get(i);
 if (cre.getRegenere() && !cre.getMort()){cre.setCurrentHitPts(Math.min(cre.getMaxHitPts(),cre.getCurrentHitPts()+2));}
 // A creature takes up to rapidite steps, stopping as soon as it or the player dies.
 for (int pas=0;pas<cre.getRapidite() && !cre.getMort() && !perso.getMort();pas++){agir(cre);}
 }
 voir();
 // Hit points at 0 or below, from poison or attacks this turn, kill the player here.
 if (perso.getCurrentHitPts()<=0){perso.setMort(this,true,perso.getCooX(),perso.getCooY());}
 miseAJourResumeStatsPanel();
}

/** Ce que voient le joueur (entitesVuesAR, casesVues) et chaque creature (objetsVusParCreature). */
public void voir()
{
 // A new array on each call, so cells seen on an earlier turn are dropped.
 casesVues=new boolean[tailleGrille][tailleGrille];
 perso.entitesVuesAR.clear();
 int px=perso.getCooX(),py=perso.getCooY();
 // Scans the square of side 2*vue+1 around the player, clipped to the grid. A cell counts as seen
 // when ligneLibre finds nothing blocking in between.
 for (int x=Math.max(0,px-perso.getVue());x<=Math.min(tailleGrille-1,px+perso.getVue());x++)
 {for (int y=Math.max(0,py-perso.getVue());y<=Math.min(tailleGrille-1,py+perso.getVue());y++)
	{if (ligneLibre(px,py,x,y))
		{casesVues[x][y]=true;
		// The player is not listed, and entities with visible false are left out.
		for (int i=0;i<grille[x][y].size();i++){Entite e=(Entite)grille[x][y].get(i);if (e!=perso && e.getVisible()){perso.entitesVuesAR.add(e);}}}}}
 for (int c=0;c<creaturesActivesAR.size();c++)
 {Creature cre=(Creature)creaturesActivesAR.get(c);
 cre.objetsVusParCreature.clear();
 if (cre.getMort()){continue;}
 int cx=cre.getCooX(),cy=cre.getCooY();
 for (int x=Math.max(0,cx-cre.getVue());x<=Math.min(tailleGrille-1,cx+cre.getVue());x++)
	{for (int y=Math.max(0,cy-cre.getVue());y<=Math.min(tailleGrille-1,cy+cre.getVue());y++)
		{if (ligneLibre(cx,cy,x,y))
			{for (int i=0;i<grille[x][y].size();i++)
				{Entite e=(Entite)grille[x][y].get(i);
				// Creatures see every entity other than the player, hidden ones included. They see
				// the player only when not invisible; in stealth mode also roll times vue must
				// reach roll times discretion, so 3*4=12 against 5*2=10 sees.
				if (e!=perso){cre.objetsVusParCreature.add(e);}
				else if (!perso.getInvisible() && (!perso.getStealthmode() || Resolution.roll()*cre.getVue()>=Resolution.roll()*perso.getDiscretion())){cre.objetsVusParCreature.add(e);}}}}}
 }
}

/** Les murs et les portes fermees arretent la vue et les projectiles. */
boolean bloque(int x,int y)
{
 // Outside the grid counts as blocked, which ends sight and throws at the edges.
 if (x<0 || y<0 || x>=tailleGrille || y>=tailleGrille){return true;}
 for (int i=0;i<grille[x][y].size();i++)
 {Entite e=(Entite)grille[x][y].get(i);
 // A broken entity no longer blocks; a class 140 entity blocks until its ouvert flag is set.
 if (!e.getCasse() && (e.isObstacleId() || (e.isClassId(140) && !e.getOuvert()))){return true;}}
 return false;
}

boolean ligneLibre(int x1,int y1,int x2,int y2)
{
 ArrayList ligne=new Bresenham().ligne(x1,y1,x2,y2);
 // The end points are skipped, so a wall can itself be seen and an adjacent cell is never hidden.
 for (int i=1;i<ligne.size()-1;i++){Point p=(Point)ligne.get(i);if (bloque(p.x,p.y)){return false;}}
 return true;
}

Entite creatureVivante(int x,int y)
{
 // The first living creature in the cell's list, or null.
 for (int i=0;i<grille[x][y].size();i++){Entite e=(Entite)grille[x][y].get(i);if (e.isCreatureId() && !e.getMort()){return e;}}
 return null;
}

/** Une creature libre de passer: ni mur, ni porte fermee, ni eau sans pont, ni autre creature, ni joueur. */
boolean passable(int x,int y)
{
 // Creatures stay out of the 10-cell border, which matches the arrival rows and columns used by
 // voyage.
 if (x<10 || y<10 || x>tailleGrille-11 || y>tailleGrille-11 || bloque(x,y) || creatureVivante(x,y)!=null || grille[x][y].contains(perso)){return false;}
 boolean eau=false,pont=false;
 for (int i=0;i<grille[x][y].size();i++){Entite e=(Entite)grille[x][y].get(i);if (e.isClassId(110)){eau=true;}if (e.isClassId(130)){pont=true;}}
 // Water blocks unless a bridge is on the same cell.
 return !eau || pont;
}

void deplacer(Creature cre,int x,int y)
{
 // Moves the creature between cells without touching the active list.
 grille[cre.getCooX()][cre.getCooY()].remove(cre);
 cre.setCooX(x);cre.setCooY(y);
 grille[x][y].add(cre);
}

/** Une creature hostile qui voit le joueur marche vers lui et l'attaque au contact; les autres errent dans leur zone. */
void agir(Creature cre)
{
 int cx=cre.getCooX(),cy=cre.getCooY(),px=perso.getCooX(),py=perso.getCooY();
 // Chasing needs both enmity and sight of the player this turn; otherwise the creature wanders.
 if (cre.estUnEnnemi(perso) && cre.objetsVusParCreature.contains(perso))
 {if (Math.max(Math.abs(px-cx),Math.abs(py-cy))<=1){combatMelee(cre,perso,px,py);return;}
 // One step toward the player: the diagonal first, then the x move alone, then the y move alone.
 // If all three are blocked, the creature stays put.
 int dx=Integer.signum(px-cx),dy=Integer.signum(py-cy);
 if (passable(cx+dx,cy+dy)){deplacer(cre,cx+dx,cy+dy);}
 else if (dx!=0 && passable(cx+dx,cy)){deplacer(cre,cx+dx,cy);}
 else if (dy!=0 && passable(cx,cy+dy)){deplacer(cre,cx,cy+dy);}
 return;}
 // A random step of -1, 0 or 1 on each axis. A draw of (0,0) fails passable because the creature
 // stands there, and a creature with a zone moves only inside it.
 int x=cx+Resolution.random.nextInt(3)-1,y=cy+Resolution.random.nextInt(3)-1;
 if ((cre.getZoneAGarder()==null || cre.getZoneAGarder().contains(x,y)) && passable(x,y)){deplacer(cre,x,y);}
}

// ================= COMBAT =================
/** Attaque x jet contre defense x jet; degats: jet, force, arme, moins l'armure. */
public void combatMelee(Entite attaquant,Entite cible,int x,int y)
{
 // Striking a creature adds the player's class to its enemies, so it chases and strikes back on
 // its own turns.
 if (attaquant==perso && cible instanceof Creature){((Creature)cible).devientEnnemiDe(perso,this);}
 // A hit needs attack times a roll to beat defence times a roll; 6*3=18 against 4*5=20 misses, and
 // a tie misses too.
 if (attaquant.getAtkModifiee()*Resolution.roll()>cible.getDefModifiee()*Resolution.roll())
 {int dom=Math.max(1,Resolution.roll()+attaquant.getForce()/2+attaquant.getbonusAtkArme()-cible.getbonusDefArmure()/2);
 if (jeuPan.leJeu.sonsBol){new ThreadSon("./sons/bastards.wav",0.0f).start();}
 message(attaquant.getNom()+" touche "+cible.getNom()+" ("+dom+")",false);
 message(attaquant.getNomE()+" hits "+cible.getNomE()+" ("+dom+")",true);
 blesser(attaquant,cible,dom,x,y);}
 else
 {message(attaquant.getNom()+" rate "+cible.getNom(),false);
 message(attaquant.getNomE()+" misses "+cible.getNomE(),true);}
}

/** La mort d'une creature laisse son corps et son equipement; le joueur gagne de l'experience. */
void blesser(Entite attaquant,Entite cible,int dom,int x,int y)
{
 cible.setCurrentHitPts(cible.getCurrentHitPts()-dom);
 // A target left with more than 0 hit points only takes the damage.
 if (cible.getCurrentHitPts()>0){return;}
 // The player dies through its own setMort, which is given the world and the position.
 if (cible==perso){perso.setMort(this,true,x,y);return;}
 cible.setMort(true);
 message(cible.getNom()+" meurt",false);
 message(cible.getNomE()+" dies",true);
 // The dead creature's items drop onto its cell unequipped and its inventory is emptied; the body
 // stays on the grid.
 for (int i=0;i<cible.getEquipementVect().size();i++)
 {Entite objet=(Entite)cible.getEquipementVect().get(i);
 objet.setEquiped(false);
 objet.setCooX(cible.getCooX());objet.setCooY(cible.getCooY());
 grille[cible.getCooX()][cible.getCooY()].add(objet);}
 cible.setEquipementVect(new Vector());
 if (attaquant==perso)
 {perso.setXp(perso.getXp()+cible.getNiveau()*300);
 perso.testExperience();}
}

public void casserCible(Entite outil,Personnage perso,Entite cible,int x,int y)
{
 // A living creature is fought instead of damaged; a dead body is ignored.
 if (cible.isCreatureId()){if (!cible.getMort()){combatMelee(perso,cible,x,y);}return;}
 // Breaking force is (force plus the tool's attack bonus) times a roll, checked against resistance
 // in endommager.
 endommager(perso,cible,(perso.getForce()+outil.getBonusAtk())*Resolution.roll());
}

public void kickerCible(Personnage perso,Entite cible,int x,int y)
{
 if (cible.isCreatureId()){if (!cible.getMort()){combatMelee(perso,cible,x,y);}return;}
 // A kick uses force alone: force 8 with a roll of 3 gives 24.
 endommager(perso,cible,perso.getForce()*Resolution.roll());
}

/** Des degats au-dela de la resistance usent la structure; a 0 c'est casse, et le proprietaire le sait. */
void endommager(Personnage perso,Entite cible,int dom)
{
 if (cible.getCasse()){return;}
 // Damage at or below resistance does nothing. A chest of resistance 20 needs 21 or more.
 if (dom<=cible.getResistanceMat())
 {message(cible.getNom()+" resiste",false);message(cible.getNomE()+" resists",true);return;}
 // The full damage is taken from structure, not the excess: 25 damage to structure 100 leaves 75.
 cible.setStructureMat(cible.getStructureMat()-dom);
 message("Vous endommagez "+cible.getNom(),false);
 message("You damage "+cible.getNomE(),true);
 if (cible.getStructureMat()<=0)
 {cible.setCasse(this,true);
 if (jeuPan.leJeu.sonsBol){new ThreadSon("./sons/moverock.wav",0.0f).start();}
 message(cible.getNom()+" est casse",false);
 message(cible.getNomE()+" is broken",true);
 CasusBelli.testPossession(this,cible,perso,true);}
}

// ================= PIEGES, FOUILLE, TIRS =================
public void declencheurPiege(Personnage perso,Entite piege,int x,int y)
{
 // The trap applies its own effect.
 piege.effetPiege(perso,this,x,y);
}

/** Revele ce qui est cache autour du joueur sur un jet de perception. */
public void search()
{
 message("Vous cherchez",false);
 message("You search",true);
 // The 3 by 3 square around the player. Indexes are not range-checked, so the player must stand at
 // least one cell inside the grid.
 for (int x=perso.getCooX()-1;x<=perso.getCooX()+1;x++)
 {for (int y=perso.getCooY()-1;y<=perso.getCooY()+1;y++)
	{for (int i=0;i<grille[x][y].size();i++)
		{Entite e=(Entite)grille[x][y].get(i);
		// A hidden entity is found when perception times a roll reaches the greater of its trap
		// complexity and ten times its level; perception 5 rolling 4 gives 20, enough against
		// complexity 20.
		if (!e.getVisible() && perso.getPerception()*Resolution.roll()>=Math.max(e.getComplexitePiege(),e.getNiveau()*10))
			{e.setVisible(true);
			message("Vous trouvez : "+e.getNom(),false);
			message("You find : "+e.getNomE(),true);}}}}
}

/** Le long de la ligne, jusqu'a un mur ou la premiere creature vivante. */
Point trajectoire(int x,int y,int dx,int dy)
{
 // The line runs from (x,y) to the target cell (dx,dy), which are coordinates, not offsets.
 ArrayList ligne=new Bresenham().ligne(x,y,dx,dy);
 Point fin=new Point(x,y);
 // Skips the start cell. The path stops before a blocking cell, or on the first cell holding a
 // living creature.
 for (int i=1;i<ligne.size();i++)
 {Point p=(Point)ligne.get(i);
 if (bloque(p.x,p.y)){break;}
 fin=p;
 if (creatureVivante(p.x,p.y)!=null){break;}}
 return fin;
}

public void lancerObjet_CIBLEUR(Personnage perso,Entite outil,int dx,int dy,int x,int y)
{
 // The item leaves the inventory first, and it lands at the end point whether or not it hits.
 perso.removeDansEquip(outil);
 Point fin=trajectoire(x,y,dx,dy);
 Entite cre=creatureVivante(fin.x,fin.y);
 message("Vous lancez "+outil.getNom(),false);
 message("You throw "+outil.getNomE(),true);
 if (cre!=null)
 {((Creature)cre).devientEnnemiDe(perso,this);
 // A hit needs distance skill times a roll to reach defence times a roll; unlike melee, a tie
 // hits.
 if (perso.getDistance()*Resolution.roll()>=cre.getDefModifiee()*Resolution.roll())
	{int dom=outil.getMissileDmg()+Resolution.roll();
	message(outil.getNom()+" touche "+cre.getNom()+" ("+dom+")",false);
	message(outil.getNomE()+" hits "+cre.getNomE()+" ("+dom+")",true);
	blesser(perso,cre,dom,fin.x,fin.y);}
 else {message(outil.getNom()+" rate "+cre.getNom(),false);message(outil.getNomE()+" misses "+cre.getNomE(),true);}}
 placer(outil,fin.x,fin.y);
 perso.testerCompteurRapidite();
}

public void tirMagique_CIBLEUR(Personnage perso,Entite sort,int dx,int dy,int x,int y)
{
 Point fin=trajectoire(x,y,dx,dy);
 Entite cre=creatureVivante(fin.x,fin.y);
 // The missile needs a living creature at the end point; otherwise nothing is hit and no enmity is
 // set.
 if (cre==null){message("Le projectile se perd",false);message("The missile fades away",true);return;}
 ((Creature)cre).devientEnnemiDe(perso,this);
 // Magic plus twice one roll: magic 3 with a roll of 4 gives 11.
 int dom=perso.getMagie()+Resolution.roll()*2;
 message(sort.getNom()+" touche "+cre.getNom()+" ("+dom+")",false);
 message(sort.getNomE()+" hits "+cre.getNomE()+" ("+dom+")",true);
 blesser(perso,cre,dom,fin.x,fin.y);
}

// ================= SAUVEGARDE =================
public void sauvegarde()
{
 try
 {new File(SAUVEGARDE).getParentFile().mkdirs();
 ObjectOutputStream out=new ObjectOutputStream(new FileOutputStream(SAUVEGARDE));
 // Writes the whole world, including every zone stored in zones; the panel is left out as
 // transient.
 out.writeObject(this);
 out.close();}
 catch(Exception e){e.printStackTrace();}
}

/** Le monde sauvegarde, ou null s'il n'y en a pas. */
public static Monde chargement()
{
 // With no file there is no save, and null lets the caller start a new world.
 if (!new File(SAUVEGARDE).exists()){return null;}
 try
 {ObjectInputStream in=new ObjectInputStream(new FileInputStream(SAUVEGARDE));
 // Any read or class error returns null, as a missing file does.
 Monde monde=(Monde)in.readObject();
 in.close();
 return monde;}
 catch(Exception e){e.printStackTrace();return null;}
}

public void permaDeath_SuppressionSaves()
{
 // After deletion, chargement returns null.
 new File(SAUVEGARDE).delete();
}
}
