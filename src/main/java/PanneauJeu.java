/*
 * Builds the game window: a map, a stats column and a message strip, all painted from the shared
 * Monde, which is loaded from a save or else created with a new hero. Key presses go first to the
 * level-up screen when it is shown, then to the hero's commands unless the world is paused or the
 * hero is dead. Each prompt (Invite) sets monde.mondePause, adds itself as an extra key listener,
 * shows its lines in the invite list, and on a valid key detaches and calls back into Personnage
 * with the chosen entity, direction or cell. Every handled key ends in rafraichir(), which
 * recomputes the view and repaints.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.JPanel;

/**
 * PanneauJeu: la carte ASCII, les messages, les stats, les touches et les invites.
 * The game panel: the ASCII map, the messages, the stats, the key map and the prompts. Each prompt
 * is a key listener that owns the keys (monde.mondePause) until it detaches itself.
 */
public class PanneauJeu extends JPanel implements KeyListener
{
/**
 * 52 letters; a letter's index is the index of its entry in the selector's choix list, so at most
 * 52 entries can be offered.
 */
static final String LETTRES="abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
static final Font POLICE=new Font(Font.MONOSPACED,Font.PLAIN,14);
Jeu leJeu;
Monde monde;
boolean lang;//true: anglais, false: francais
MessagesPanel messagesPanel=new MessagesPanel();
TerrainPanel terrainPanel=new TerrainPanel();
StatsPanel statsPanel=new StatsPanel();
/**
 * Replaced by each Invite and reset by fermer(); TerrainPanel paints these lines as an overlay at
 * the top of the map.
 */
ArrayList invite=new ArrayList();//les lignes de l'invite ouverte
/**
 * Null outside targeting; when set, TerrainPanel draws a red X on that cell.
 */
Point curseur;//le curseur de demandeCIBLEUR
//ecran de niveau
boolean afficheLevelUpBol=false;
/**
 * levelUp spends statPts and skillPts one per key; maxSkillDev caps how many points any one skill
 * may take on this screen.
 */
int statPts=0,skillPts=0,maxSkillDev=0;
/**
 * Points given on this screen to each of the nine skills, indices 0-8 matching keys a-i.
 */
int[] devSkills=new int[9];

public PanneauJeu(Jeu leJeu,boolean lang,boolean permadeath)
{
 this.leJeu=leJeu;
 this.lang=lang;
 setLayout(new BorderLayout());
 add(terrainPanel,BorderLayout.CENTER);
 add(statsPanel,BorderLayout.EAST);
 add(messagesPanel,BorderLayout.SOUTH);
 setFocusable(true);
 addKeyListener(this);
 // A null result means nothing was loaded, so a new world and hero are built; a loaded world is
 // reattached to this panel and unpaused so keys are accepted.
 monde=Monde.chargement();
 if (monde!=null)
 {monde.jeuPan=this;
 monde.perso.panJeu=this;
 monde.mondePause=false;}
 else
 {monde=new Monde(this);
 Personnage perso=new Personnage(monde,"./images/perso.gif","Heros",8,8,8,8,5,5,5,5,5,5,5,5,5);
 perso.setNomE("Hero");
 perso.panJeu=this;
 perso.setVueInitiale(5);
 perso.setVue(5);
 monde.perso=perso;
 // The start zone is generated before the hero is placed on cell (20,20).
 monde.genererZoneDepart();
 monde.placer(perso,20,20);}
 // Permadeath is only ever switched on here, never off.
 if (permadeath){monde.perso.setPermadeath(true);}
 // The view is computed once before the first paint so the map is not blank.
 monde.voir();
 monde.miseAJourResumeStatsPanel();
 monde.perso.analyseDuSol_AFFICH();
}

// ================= TOUCHES =================
/** La direction du pave numerique (chiffres ou fleches), 0 sinon. */
static int direction(KeyEvent e)
{
 char c=e.getKeyChar();
 // A digit key gives its own value 1-9; 5 is the centre and means no move.
 if (c>='1' && c<='9'){return c-'0';}
 switch (e.getKeyCode())
 {case KeyEvent.VK_UP: case KeyEvent.VK_KP_UP: return 8;
 case KeyEvent.VK_DOWN: case KeyEvent.VK_KP_DOWN: return 2;
 case KeyEvent.VK_LEFT: case KeyEvent.VK_KP_LEFT: return 4;
 case KeyEvent.VK_RIGHT: case KeyEvent.VK_KP_RIGHT: return 6;}
 return 0;
}

Point pointDirection(int dir,int x,int y)
{
 // Numpad layout: (dir-1)%3 gives the column, so dx is -1..1, and (dir-1)/3 the row, so dy is
 // +1..-1 with 1-3 below. Example: dir 7 gives (6%3)-1=-1 and 1-6/3=-1, so (x-1,y-1); dir 5 gives
 // (x,y).
 return new Point(x+((dir-1)%3)-1,y+1-((dir-1)/3));
}

public void keyPressed(KeyEvent e)
{
 // Checked before the pause test because the level-up screen runs while leJeu.pause is set, and
 // only Enter in levelUp clears it.
 if (afficheLevelUpBol){levelUp(e);return;}
 Personnage perso=monde.perso;
 // While a prompt holds the keys (mondePause) this listener ignores the event and the prompt's own
 // listener handles it.
 if (monde.mondePause || leJeu.pause || perso.getMort()){return;}
 // The round separator is printed once, on the first key after the flag is raised.
 if (monde.afficherSeparateurRound){messagesPanel.remplissageMessages("-----",lang);monde.afficherSeparateurRound=false;}
 int dir=direction(e);
 // Direction 5 is skipped, so pressing 5 moves nothing; digits then match no case below.
 if (dir!=0 && dir!=5){perso.mouvement(dir);}
 switch (e.getKeyChar())
 {case 'g': perso.get();break;
 case 'd': perso.drop();break;
 case 'D': perso.directionaldrop();break;
 case 'e': perso.manger();break;
 case 'q': perso.boire();break;
 case 'r': perso.lire();break;
 case 'w': perso.equiper();break;
 case 'i': perso.afficheInventaire();break;
 case 'm': perso.afficheGrimoire();break;
 case 'z': perso.spellCasting();break;
 case 'o': perso.ouverture("open");break;
 case 'c': perso.ouverture("close");break;
 case 'a': perso.apply();break;
 case 'A': perso.activer();break;
 case 't': perso.lancer();break;
 case 'l': perso.regarder();break;
 case 's': perso.chercher();break;
 case 'k': perso.kick();break;
 case 'T': perso.communiquer();break;
 case 'L': perso.loot();break;
 case 'U': perso.lootEquip();break;
 case 'x': perso.activerDesactiver();break;
 case 'v': perso.vomir();break;
 case 'S': perso.modeDiscretion(!perso.getStealthmode());break;
 case '+': perso.parade(true);break;
 case '-': perso.parade(false);break;
 case '<': perso.monter();break;
 case '>': perso.descendre();break;}
 rafraichir();
}

public void keyReleased(KeyEvent e){}

public void keyTyped(KeyEvent e){}

void rafraichir()
{
 monde.voir();
 monde.perso.analyseDuSol_AFFICH();
 repaint();
}

/** Ecran de niveau: 1-4 une caracteristique, a-i une competence (maxSkillDev chacune), Entree termine. */
void levelUp(KeyEvent e)
{
 Personnage p=monde.perso;
 char c=e.getKeyChar();
 // Each of keys 1-4 costs one stat point and raises the base (real) value by one, so temporary
 // modifiers are not folded in.
 if (c>='1' && c<='4' && statPts>0)
 {statPts--;
 if (c=='1'){p.setForce(p.getRealForce()+1);}
 if (c=='2'){p.setDexterite(p.getRealDexterite()+1);}
 if (c=='3'){p.setConstitution(p.getRealConstitution()+1);}
 if (c=='4'){p.setIntelligence(p.getRealIntelligence()+1);}}
 // c-'a' maps 'a'..'i' to 0..8; any other character falls outside and is ignored. Example: 'c'
 // gives 2, melee, if devSkills[2] is still below maxSkillDev.
 int s=c-'a';
 if (s>=0 && s<9 && skillPts>0 && devSkills[s]<maxSkillDev)
 {skillPts--;devSkills[s]++;
 if (s==0){p.setPerceptionLvl(p.getPerceptionLvl()+1);}
 if (s==1){p.setDiscretionLvl(p.getDiscretionLvl()+1);}
 if (s==2){p.setMeleeLvl(p.getMeleeLvl()+1);}
 if (s==3){p.setDistanceLvl(p.getDistanceLvl()+1);}
 if (s==4){p.setMagieLvl(p.getMagieLvl()+1);}
 if (s==5){p.setCrocheterLvl(p.getCrocheterLvl()+1);}
 if (s==6){p.setPiegesLvl(p.getPiegesLvl()+1);}
 if (s==7){p.setIdentificationLvl(p.getIdentificationLvl()+1);}
 if (s==8){p.setBaratinLvl(p.getBaratinLvl()+1);}}
 // Enter closes the screen and unpauses the game even if points are left unspent.
 if (e.getKeyCode()==KeyEvent.VK_ENTER || c=='\n')
 {afficheLevelUpBol=false;
 leJeu.pause=false;}
 monde.miseAJourResumeStatsPanel();
}

public void reinitLevelUpStats()
{
 // A fresh array so the per-skill caps of the next level-up start from zero.
 devSkills=new int[9];
}

// ================= INVITES =================
/** Une invite: prend les touches, Esc annule; fermer() la detache et rend les touches. */
abstract class Invite extends KeyAdapter
{
 /**
  * Pauses the hero's key handling, prints the prompt in both languages, shows the given lines and
  * starts listening.
  */
 Invite(String fr,String en,ArrayList lignes)
 {monde.mondePause=true;
 monde.message(fr,false);
 monde.message(en,true);
 invite=lignes;
 addKeyListener(this);
 repaint();}

 /**
  * Called before every callback into Personnage: a callback may open a new Invite, and calling
  * fermer afterwards would clear that prompt's lines and cursor and unpause the world under it.
  */
 void fermer()
 {removeKeyListener(this);
 monde.mondePause=false;
 invite=new ArrayList();
 curseur=null;}

 public void keyPressed(KeyEvent e)
 {if (e.getKeyChar()==(char)27 || e.getKeyCode()==KeyEvent.VK_ESCAPE)
	{fermer();
	monde.message("Annule",false);
	monde.message("***Cancelled***",true);}
 else {touche(e);}
 // Repaints after every key, including ones the prompt ignored.
 rafraichir();}

 abstract void touche(KeyEvent e);
}

String nomAffiche(Entite e)
{
 // The true name replaces the shown name once identified and non-empty; class 73 also shows its
 // gold amount.
 String nom=lang?e.getNomE():e.getNom();
 if (e.getIdentified() && e.getTrueName().compareTo("") != 0){nom=lang?e.getTrueNameE():e.getTrueName();}
 if (e.isClassId(73)){nom=nom+" "+e.getQuantiteOr();}
 if (e.getEquiped()){nom=nom+(lang?" (equipped)":" (equipe)");}
 if (e.getCasse()){nom=nom+(lang?" (broken)":" (casse)");}
 return nom;
}

/**
 * Lettres: une choisit; en multi elles marquent et Entree confirme. Filtres: les ids de classes,
 * et "useAsWeaponOrArmor". Repond par retourDeSelectionAuSol(Multi) ou
 * retourDeSelectionDansEquipement(Multi).
 */
public void demandeSelecteur(String fr,String en,Vector liste,Entite outil,ArrayList filtres,String filtreSpecial,boolean auSol,boolean multi)
{
 // choix and lignes grow together, so line n, letter n and entity n match; marques holds the
 // marked entities in multi mode.
 ArrayList choix=new ArrayList(),lignes=new ArrayList(),marques=new ArrayList();
 String ordre=monde.perso.getOrdreString();
 for (int i=0;i<liste.size() && choix.size()<LETTRES.length();i++)
 {Entite e=(Entite)liste.get(i);
 if (!e.getVisible()){continue;}
 if (filtres!=null && !filtres.contains(Integer.valueOf(e.getClassId()))){continue;}
 // Any non-null filtreSpecial keeps only items usable as weapon or armor; its text is not read.
 if (filtreSpecial!=null && !e.getUseAsWeapon() && !e.getUseAsArmor()){continue;}
 String prix="";
 // A price is appended only when the hero's current order is a buy, sell or identify trade.
 if (ordre.compareTo("buy") == 0){prix=" : "+Commerce.getValueAchat(monde.perso,e);}
 if (ordre.compareTo("sell") == 0){prix=" : "+Commerce.getValueVente(monde.perso,e);}
 if (ordre.compareTo("identify_trade") == 0){prix=" : "+Commerce.getValueIdentify(monde.perso,e);}
 lignes.add(LETTRES.charAt(choix.size())+" - "+nomAffiche(e)+prix);
 choix.add(e);}
 // With nothing to offer no prompt opens and no callback is made.
 if (choix.isEmpty())
 {monde.message("Rien a choisir",false);monde.message("Nothing to choose",true);return;}
 new Invite(fr,en,lignes){
  void touche(KeyEvent e)
  {int n=LETTRES.indexOf(e.getKeyChar());
  if (n>=0 && n<choix.size())
	{Entite choisi=(Entite)choix.get(n);
	// Single mode closes first, then returns the one entity.
	if (!multi)
		{fermer();
		if (auSol){monde.perso.retourDeSelectionAuSol(choisi);}
		else {monde.perso.retourDeSelectionDansEquipement(choisi,outil);}
		return;}
	// Marking toggles: "a - sword" becomes "+a - sword", and unmarking turns the first character
	// into a space, " a - sword".
	if (marques.contains(choisi)){marques.remove(choisi);lignes.set(n," "+((String)lignes.get(n)).substring(1));}
	else {marques.add(choisi);lignes.set(n,"+"+lignes.get(n));}}
  // Enter returns the marks in marking order, and may return an empty list.
  if (multi && (e.getKeyCode()==KeyEvent.VK_ENTER || e.getKeyChar()=='\n'))
	{fermer();
	if (auSol){monde.perso.retourDeSelectionAuSolMulti(marques);}
	else {monde.perso.retourDeSelectionDansEquipementMulti(marques,outil);}}
  }};
}

public void demandeDirection(Monde monde,Entite outil)
{
 new Invite("#### Choisissez une direction #### (ESC: annuler)","#### Choose a direction #### (ESC:cancel)",new ArrayList()){
  void touche(KeyEvent e)
  {int dir=direction(e);
  // Any direction, 5 included, targets a cell; 5 gives the hero's own cell.
  if (dir!=0){fermer();monde.perso.actionSurCible(outil,pointDirection(dir,monde.perso.getCooX(),monde.perso.getCooY()));}}};
}

public void demandeChoixSolEquipement(Monde monde,ArrayList filtres)
{
 new Invite("#### Au sol (s) ou dans l'inventaire (i) ? #### (ESC: annuler)","#### On the ground (s) or in the inventory (i) ? #### (ESC:cancel)",new ArrayList()){
  void touche(KeyEvent e)
  {Personnage p=monde.perso;
  // 's' offers the entities on the hero's cell, 'i' the inventory; both are single choice and
  // differ only in which callback answers.
  if (e.getKeyChar()=='s'){fermer();demandeSelecteur("#### Choisissez ####","#### Choose ####",p.chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(p.getCooX(),p.getCooY()),null,filtres,null,true,false);}
  if (e.getKeyChar()=='i'){fermer();demandeSelecteur("#### Choisissez ####","#### Choose ####",p.getEquipementVect(),null,filtres,null,false,false);}}};
}

public void demandeChoixDirectionEquipement(Monde monde,ArrayList filtres)
{
 new Invite("#### Une direction, ou l'inventaire (i) ? #### (ESC: annuler)","#### A direction, or the inventory (i) ? #### (ESC:cancel)",new ArrayList()){
  void touche(KeyEvent e)
  {Personnage p=monde.perso;
  int dir=direction(e);
  // A direction acts on the cell with no tool; 'i' opens a selector instead.
  if (dir!=0){fermer();p.actionSurCible(null,pointDirection(dir,p.getCooX(),p.getCooY()));}
  if (e.getKeyChar()=='i'){fermer();demandeSelecteur("#### Choisissez ####","#### Choose ####",p.getEquipementVect(),null,filtres,null,false,false);}}};
}

/** Un curseur que les directions deplacent; Entree vise la case. */
public void demandeCIBLEUR(Monde monde,Entite outil)
{
 // The cursor starts on the hero and moves one cell per direction key with no bound here.
 curseur=new Point(monde.perso.getCooX(),monde.perso.getCooY());
 new Invite("#### Deplacez le curseur, ENTREE pour viser #### (ESC: annuler)","#### Move the cursor, ENTER to target #### (ESC:cancel)",new ArrayList()){
  void touche(KeyEvent e)
  {int dir=direction(e);
  if (dir!=0){curseur=pointDirection(dir,curseur.x,curseur.y);}
  if (e.getKeyCode()==KeyEvent.VK_ENTER || e.getKeyChar()=='\n')
	{Point cible=curseur;
	fermer();
	monde.perso.actionSurCible(outil,cible);}}};
}

public void demandeGETDROP(Monde monde,Entite contenant)
{
 ArrayList lignes=new ArrayList();
 // The contents are only listed for display, without letters.
 for (int i=0;i<contenant.getContenu().size();i++){lignes.add("  "+nomAffiche((Entite)contenant.getContenu().get(i)));}
 new Invite("#### Prendre (g) ou deposer (d) ? #### (ESC: annuler)","#### Get (g) or drop (d) ? #### (ESC:cancel)",lignes){
  void touche(KeyEvent e)
  {if (e.getKeyChar()=='g'){fermer();monde.perso.retourContenantJDialog(contenant,"getContenant");}
  if (e.getKeyChar()=='d'){fermer();monde.perso.retourContenantJDialog(contenant,"dropContenant");}}};
}

public void demandeDropDirectionel(ArrayList selection)
{
 new Invite("#### Deposer dans quelle direction ? #### (ESC: annuler)","#### Drop in which direction ? #### (ESC:cancel)",new ArrayList()){
  void touche(KeyEvent e)
  {Personnage p=monde.perso;
  int dir=direction(e);
  if (dir!=0)
	{fermer();
	Point cible=pointDirection(dir,p.getCooX(),p.getCooY());
	// Every selected entity is dropped toward the same cell, in list order.
	for (int i=0;i<selection.size();i++){p.actionSurCible((Entite)selection.get(i),cible);}}}};
}

/** Ce que le niveau d'identification revele: le nom, puis le poids, puis les valeurs. */
public void demandeLook(Entite e,int niveau)
{
 monde.message("Vous regardez : "+(e.getIdentified()?e.getTrueName():e.getNom()),false);
 monde.message("You look at : "+(e.getIdentified()?e.getTrueNameE():e.getNomE()),true);
 // Weight is hidden for the 100000000 that Obstacle gives walls.
 if (niveau>=2 && e.getPoids()!=100000000){monde.message("Poids : "+e.getPoids(),false);monde.message("Weight : "+e.getPoids(),true);}
 // Level 3 shows level and hit points of creatures; level 4 shows attack and defence bonuses of
 // non-creatures.
 if (niveau>=3 && e.isCreatureId())
 {monde.message("Niveau "+e.getNiveau()+", points de vie "+e.getCurrentHitPts()+"/"+e.getMaxHitPts(),false);
 monde.message("Level "+e.getNiveau()+", hit points "+e.getCurrentHitPts()+"/"+e.getMaxHitPts(),true);}
 if (niveau>=4 && !e.isCreatureId())
 {monde.message("Attaque +"+e.getBonusAtk()+", defense +"+e.getBonusDef(),false);
 monde.message("Attack +"+e.getBonusAtk()+", defense +"+e.getBonusDef(),true);}
 // A curse is shown whenever the item is identified, whatever the level.
 if (e.getIdentified() && e.getCursed()){monde.message("C'est maudit !",false);monde.message("It is cursed !",true);}
}

/** L'ecouteur n'est ajoute que si son constructeur a laisse mondePause. */
public void demandeSelectTalk_Trade(Entite selection)
{
 // Pause is set first so the listener's constructor can clear it; if it does, the listener is
 // never added and keys return to the hero.
 monde.mondePause=true;
 KeyEcouteurTalk_or_Trade ecouteur=new KeyEcouteurTalk_or_Trade(selection,monde,this);
 if (monde.mondePause){addKeyListener(ecouteur);}
}

public void demandeConfirmationAttaque(Personnage perso,Entite cible,int x,int y)
{
 monde.mondePause=true;
 addKeyListener(new KeyEcouteurContinue(cible,1,monde,this));
}

/** Le voyage: par un bord (direction 1 a 4), ou en montant ou descendant d'un niveau. */
public void demandePAUSE_VOYAGE(boolean horizontal,int direction,boolean monter)
{
 // A border journey passes the direction as the first argument; a level change passes -1 to go up
 // and +1 to go down.
 if (horizontal){monde.voyage(direction,0);}
 else {monde.voyage(0,monter?-1:1);}
 repaint();
}

// ================= AFFICHAGE =================
class MessagesPanel extends JPanel
{
 ArrayList lignes=new ArrayList();
 MessagesPanel(){setPreferredSize(new Dimension(800,150));setBackground(Color.black);}

 /** Garde les messages de la langue choisie. */
 public void remplissageMessages(String me,boolean l)
 {if (l==lang){lignes.add(me);}
 while (lignes.size()>200){lignes.remove(0);}
 repaint();}

 protected void paintComponent(Graphics g)
 {super.paintComponent(g);
 g.setFont(POLICE);g.setColor(Color.white);
 // Only the last 8 lines are drawn, 17 pixels apart.
 for (int i=Math.max(0,lignes.size()-8),y=16;i<lignes.size();i++,y+=17){g.drawString((String)lignes.get(i),5,y);}}
}

class TerrainPanel extends JPanel
{
 String onGroundStr="";
 /**
  * Room for 30 columns of 12 pixels by 18 rows of 18 pixels, plus margins and a line for the
  * ground text.
  */
 TerrainPanel(){setPreferredSize(new Dimension(30*12+10,30*18+30));setBackground(Color.black);}

 protected void paintComponent(Graphics g)
 {super.paintComponent(g);
 g.setFont(POLICE);
 // A 10-cell border of the grid is never drawn, and screen positions are shifted by 10, so cell
 // (10,10) lands at pixel (5,16).
 for (int x=10;x<monde.tailleGrille-10;x++)
 {for (int y=10;y<monde.tailleGrille-10;y++)
	{if (!monde.casesVues[x][y] && !(x==monde.perso.getCooX() && y==monde.perso.getCooY())){continue;}
	String c=".";Color col=Color.darkGray;
	// The last visible entity in the cell decides the glyph; a dead creature is drawn as a grey
	// corpse.
	for (int i=0;i<monde.grille[x][y].size();i++)
		{Entite e=(Entite)monde.grille[x][y].get(i);
		if (e.getVisible()){c=e.getCharAscii();col=e.getColAscii();
			if (e.isCreatureId() && e.getMort()){c="%";col=Color.lightGray;}}}
	if (curseur!=null && curseur.x==x && curseur.y==y){c="X";col=Color.red;}
	g.setColor(col);
	g.drawString(c,5+(x-10)*12,16+(y-10)*18);}}
 g.setColor(Color.white);
 g.drawString(onGroundStr,5,30*18+20);
 // A copy, so the level-up lines never enter invite itself.
 ArrayList texte=new ArrayList(invite);
 if (afficheLevelUpBol)
 {texte.add(lang?"LEVEL UP: stat points "+statPts+", skill points "+skillPts+" (ENTER: done)":"NIVEAU: points de caracteristique "+statPts+", de competence "+skillPts+" (ENTREE: fini)");
 texte.add("1 force  2 dex  3 con  4 int");
 texte.add("a perception b stealth c melee d distance e magic f lockpick g traps h identify i haggle");}
 if (!texte.isEmpty())
 {g.setColor(new Color(0,0,60));g.fillRect(0,0,getWidth(),18*texte.size()+6);
 g.setColor(Color.white);
 for (int i=0;i<texte.size();i++){g.drawString((String)texte.get(i),5,16+i*18);}}}
}

class StatsPanel extends JPanel
{
 StatsPanel(){setPreferredSize(new Dimension(260,400));setBackground(Color.black);}

 protected void paintComponent(Graphics g)
 {super.paintComponent(g);
 Personnage p=monde.perso;
 g.setFont(POLICE);g.setColor(Color.white);
 // The name always uses the English name; the last line joins whichever status flags apply and may
 // be empty.
 String[] lignes={p.getNomE()+"  "+(lang?"level ":"niveau ")+p.getNiveau(),"XP "+p.getXp(),
	(lang?"HP ":"PV ")+p.getCurrentHitPts()+"/"+p.getMaxHitPts(),(lang?"Power ":"Pouvoir ")+p.getCurrentPower()+"/"+p.getMaxPower(),
	(lang?"Attack ":"Attaque ")+p.getAtkModifiee()+"  Def "+p.getDefModifiee(),
	"Fo "+p.getForce()+" Dx "+p.getDexterite()+" Co "+p.getConstitution()+" In "+p.getIntelligence(),
	(lang?"Gold ":"Or ")+p.getOr(),(lang?"Hunger ":"Faim ")+p.getFaim(),
	(lang?"Load ":"Charge ")+p.getEncombrement()+"/"+p.getEncCapacity(),"Zone "+monde.cle(),
	(p.getStealthmode()?(lang?"Stealth ":"Discret "):"")+(p.getPoisonned()?"Poison ":"")+(p.getInvisible()?"Invisible ":"")+(p.getMort()?(lang?"DEAD":"MORT"):"")};
 for (int i=0;i<lignes.length;i++){g.drawString(lignes[i],5,16+i*18);}}
}
}
