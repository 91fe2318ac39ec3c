/*
 * One serializable class holds every property any game entity may need, each with a getter and
 * setter: names, position, item flags, container and lock, trap, light and tools, and creature
 * statistics. Subclasses set values in their constructors and override the empty effect hooks, so
 * any entity can be queried for any property without a type check. Setting an equipped weapon or
 * armour copies its bonus into the holder, and the derived attack and defence add those copies to
 * the base values.
 */
import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Entite: base de tout ce qui se trouve sur la grille ou dans un inventaire.
 * Entite: base of everything on the grid or in an inventory. Every member has a plain default;
 * the subclasses set their values and override the effet*, bruit and estUnEnnemi defaults.
 */
public class Entite implements Serializable
{
/**
 * Monde reads classId as follows: 30 is an obstacle, 110 water, 130 a bridge, and 140 blocks sight
 * while not open. superClasseId 4 marks a creature.
 */
private int classId=0,superClasseId=0,niveau=0,poids=0,cooX=0,cooY=0;
/**
 * charAscii starts as "." so an entity that sets no glyph still draws. The true names stay empty
 * until setTrueNames is called.
 */
private String modele="",nom="",nomE="",trueName="",trueNameE="",espece="",typeObjet="",tileStr="",tileStrCasse="",tileStrMort="",cri="",texte="",texteE="",charAscii=".";
private Color colAscii=Color.white;
/**
 * identified starts false; the constructors of gold, books, scenery, containers and creatures set
 * it true.
 */
private boolean visible=true,casse=false,identified=false,cursed=false,equiped=false,useAsWeapon=false,useAsArmor=false,mort=false,estDansEau=false,hostilite=false;
private int niveauDidentification=0,magicBonus=0,bonusAtk=0,bonusDef=0,missileDmg=0,resistanceMat=0,structureMat=0,modificateurSpellCasting=0,quantiteOr=0;
//contenant, porte, serrure
private Vector contenu=new Vector();
/**
 * unlocked starts true, so only an entity that clears it, as Contenant does for a locked chest, is
 * locked.
 */
private boolean ouvert=false,unlocked=true,verrouillable=false;
private int complexiteSerrure=0;
private Entite coffreCommerce;
//piege
private boolean actifPiege=false;
/**
 * Trap difficulty; Monde.search also reads it as the target number for revealing a hidden entity.
 */
private int complexitePiege=0;
//lumiere et outils
private boolean alume=false,peutEclairer=false,peutCreuser=false,peutCasser=false,peutCrocheter=false;
/**
 * huile is the burn time of a lit item, counted down once per world turn.
 */
private int eclairage=0,huile=0,maxHuile=0,bonusCrochetage=0;
//activable, obstacle, sol
private boolean onOff=false,amovible=false,interieur=false,aquatique=false,terrien=true;
/**
 * Not changed by a setter in this class; interieur has no setter at all and keeps false.
 */
private int bruitagPas=0;
//caracteristiques des creatures
private int force=0,dexterite=0,intelligence=0,constitution=0,maxHitPts=0,currentHitPts=0,maxPower=0,currentPower=0;
/**
 * rapidite starts at 1. tourMonde lets each creature act that many times per turn, so 0 skips it
 * and 2 doubles it. priorite orders creatures within a turn, highest first.
 */
private int vue=0,rapidite=1,priorite=0,prioriteInitiale=0,baseAtk=0,baseDef=0,bonusAtkArme=0,bonusDefArmure=0;
private boolean volant=false,regenere=false,nightvision=false,passeMuraille=false,uneArmeEnMain=false,uneArmurePortee=false;
private Entite armeEquipe,armureEquipe;
/**
 * The inventory, which Monde.blesser empties onto the ground at a creature's death. memSorts holds
 * remembered spells.
 */
private Vector equipementVect=new Vector(),memSorts=new Vector();

public Entite(){}

public int getClassId(){return classId;}
public void setClassId(int c){classId=c;}
/**
 * Exact match on the class id. Subclasses set it after super(), so it reads 0 inside a parent
 * constructor.
 */
public boolean isClassId(int c){return classId==c;}
public void setSuperClasseId(int c){superClasseId=c;}
public boolean isSuperClasseId(int c){return superClasseId==c;}
/**
 * Monde uses this to add an entity to the active creature list in placer and to find living
 * creatures on a cell.
 */
public boolean isCreatureId(){return isSuperClasseId(4);}
/**
 * Only class 30 counts as an obstacle here; closed doors are handled apart in Monde.bloque.
 */
public boolean isObstacleId(){return classId==30;}
/** Les classes de creatures existantes: HumanoidCategory, UndeadCategory, Human_Category. */
public ArrayList getListIdCreature(){ArrayList l=new ArrayList();l.add(Integer.valueOf(158));l.add(Integer.valueOf(159));l.add(Integer.valueOf(161));return l;}

public String getModele(){return modele;}
public void setModele(String m){modele=m;}
public String getNom(){return nom;}
public void setNom(String n){nom=n;}
public String getNomE(){return nomE;}
public void setNomE(String n){nomE=n;}
public String getTrueName(){return trueName;}
public String getTrueNameE(){return trueNameE;}
/**
 * Both languages are set together. Catalog sets potion names this way, and Creature sets its own
 * names so that creatures count as already named.
 */
public void setTrueNames(String t,String tE){trueName=t;trueNameE=tE;}
public String getEspece(){return espece;}
public void setEspece(String e){espece=e;}
public String getTypeObjet(){return typeObjet;}
public void setTypeObjet(String t){typeObjet=t;}
public String getTileStr(){return tileStr;}
public void setTileStr(String t){tileStr=t;}
public String getTileStrCasse(){return tileStrCasse;}
public void setTileStrCasse(String t){tileStrCasse=t;}
public String getTileStrMort(){return tileStrMort;}
public void setTileStrMort(String t){tileStrMort=t;}
public String getCri(){return cri;}
public void setCri(String c){cri=c;}
public String getTexte(){return texte;}
public String getTexteE(){return texteE;}
/**
 * Book text in both languages, set together by Livre.
 */
public void setTextes(String t,String tE){texte=t;texteE=tE;}
public String getCharAscii(){return charAscii;}
public void setCharAscii(String c){charAscii=c;}
public Color getColAscii(){return colAscii;}
public void setColAscii(Color c){colAscii=c;}

public boolean getVisible(){return visible;}
public void setVisible(boolean v){visible=v;}
public boolean getCasse(){return casse;}
/** monde peut etre null (les clones). */
public void setCasse(Monde monde,boolean c){casse=c;}
public boolean getIdentified(){return identified;}
/**
 * Boisson sets this when a potion is drunk.
 */
public void setIdentified(boolean i){identified=i;}
public int getNiveauDidentification(){return niveauDidentification;}
public void setNiveauDidentification(int n){niveauDidentification=n;}
public boolean getCursed(){return cursed;}
public void setCursed(boolean c){cursed=c;}
public boolean getEquiped(){return equiped;}
public void setEquiped(boolean e){equiped=e;}
public boolean getUseAsWeapon(){return useAsWeapon;}
public void setUseAsWeapon(boolean u){useAsWeapon=u;}
public boolean getUseAsArmor(){return useAsArmor;}
public void setUseAsArmor(boolean u){useAsArmor=u;}
public boolean getMort(){return mort;}
public void setMort(boolean m){mort=m;}
public boolean getEstDansEau(){return estDansEau;}
public void setEstDansEau(boolean e){estDansEau=e;}
public boolean getHostilite(){return hostilite;}
public void setHostilite(boolean h){hostilite=h;}

public int getNiveau(){return niveau;}
public void setNiveau(int n){niveau=n;}
public int getPoids(){return poids;}
public void setPoids(int p){poids=p;}
public int getCooX(){return cooX;}
public void setCooX(int x){cooX=x;}
public int getCooY(){return cooY;}
public void setCooY(int y){cooY=y;}
/**
 * magicBonus is only stored here; combat reads bonusAtk and bonusDef, copied through setArmeEquipe
 * and setArmureEquipe.
 */
public int getMagicBonus(){return magicBonus;}
public void setMagicBonus(int b){magicBonus=b;}
public int getBonusAtk(){return bonusAtk;}
public void setBonusAtk(int b){bonusAtk=b;}
public int getBonusDef(){return bonusDef;}
public void setBonusDef(int b){bonusDef=b;}
public int getMissileDmg(){return missileDmg;}
public void setMissileDmg(int m){missileDmg=m;}
public int getResistanceMat(){return resistanceMat;}
public void setResistanceMat(int r){resistanceMat=r;}
public int getStructureMat(){return structureMat;}
public void setStructureMat(int s){structureMat=s;}
public int getModificateurSpellCasting(){return modificateurSpellCasting;}
public void setModificateurSpellCasting(int m){modificateurSpellCasting=m;}
public int getQuantiteOr(){return quantiteOr;}
public void setQuantiteOr(int q){quantiteOr=q;}

/**
 * Returns the live Vector. fillChest adds to it in place, and Contenant.setCasse replaces it with
 * an empty one after spilling.
 */
public Vector getContenu(){return contenu;}
public void setContenu(Vector c){contenu=c;}
/**
 * Open state. A class 140 entity with ouvert false blocks sight and movement in Monde.bloque.
 */
public boolean getOuvert(){return ouvert;}
public void setOuvert(boolean o){ouvert=o;}
public boolean getUnlocked(){return unlocked;}
public void setUnlocked(boolean u){unlocked=u;}
public boolean getVerrouillable(){return verrouillable;}
public void setVerrouillable(boolean v){verrouillable=v;}
public int getComplexiteSerrure(){return complexiteSerrure;}
public void setComplexiteSerrure(int c){complexiteSerrure=c;}
public Entite getCoffreCommerce(){return coffreCommerce;}
public void setCoffreCommerce(Entite c){coffreCommerce=c;}
public boolean getActifPiege(){return actifPiege;}
public void setActifPiege(boolean a){actifPiege=a;}
public int getComplexitePiege(){return complexitePiege;}
public void setComplexitePiege(int c){complexitePiege=c;}

public boolean getAlume(){return alume;}
public void setAlume(boolean a){alume=a;}
public boolean getPeutEclairer(){return peutEclairer;}
public void setPeutEclairer(boolean p){peutEclairer=p;}
public boolean getPeutCreuser(){return peutCreuser;}
public void setPeutCreuser(boolean p){peutCreuser=p;}
public boolean getPeutCasser(){return peutCasser;}
public void setPeutCasser(boolean p){peutCasser=p;}
public boolean getPeutCrocheter(){return peutCrocheter;}
public void setPeutCrocheter(boolean p){peutCrocheter=p;}
/**
 * Light radius given by a lit item.
 */
public int getEclairage(){return eclairage;}
public void setEclairage(int e){eclairage=e;}
public int getHuile(){return huile;}
/**
 * Monde.tourMonde takes one unit per turn while alume is set and turns the light off at 0 or
 * below, so huile 5 lasts five turns.
 */
public void setHuile(int h){huile=h;}
public int getMaxHuile(){return maxHuile;}
public void setMaxHuile(int m){maxHuile=m;}
public int getBonusCrochetage(){return bonusCrochetage;}
public void setBonusCrochetage(int b){bonusCrochetage=b;}
/**
 * Lever state: Activable reads it for its glyph and to decide whether its target opens or closes.
 */
public boolean getOnOff(){return onOff;}
public void setOnOff(boolean o){onOff=o;}
public boolean getAmovible(){return amovible;}
public void setAmovible(boolean a){amovible=a;}
public boolean getInterieur(){return interieur;}
public int getBruitagPas(){return bruitagPas;}
public void setBruitagPas(int b){bruitagPas=b;}
public boolean getAquatique(){return aquatique;}
public void setAquatique(boolean a){aquatique=a;}
public boolean getTerrien(){return terrien;}
public void setTerrien(boolean t){terrien=t;}

public int getForce(){return force;}
public void setForce(int f){force=f;}
public int getDexterite(){return dexterite;}
public void setDexterite(int d){dexterite=d;}
public int getIntelligence(){return intelligence;}
public void setIntelligence(int i){intelligence=i;}
public int getConstitution(){return constitution;}
public void setConstitution(int c){constitution=c;}
public int getMaxHitPts(){return maxHitPts;}
public void setMaxHitPts(int m){maxHitPts=m;}
/**
 * Monde checks this against 0 after each turn and each blow; values may go negative.
 */
public int getCurrentHitPts(){return currentHitPts;}
public void setCurrentHitPts(int c){currentHitPts=c;}
public int getMaxPower(){return maxPower;}
public void setMaxPower(int m){maxPower=m;}
public int getCurrentPower(){return currentPower;}
public void setCurrentPower(int c){currentPower=c;}
public int getVue(){return vue;}
public void setVue(int v){vue=v;}
public int getRapidite(){return rapidite;}
public void setRapidite(int r){rapidite=r;}
public int getPriorite(){return priorite;}
public void setPriorite(int p){priorite=p;}
public int getPrioriteInitiale(){return prioriteInitiale;}
public void setPrioriteInitiale(int p){prioriteInitiale=p;}
/**
 * Creature.miseAJourCREATURE derives these; the bonuses from equipment are kept apart in
 * bonusAtkArme and bonusDefArmure.
 */
public int getBaseAtk(){return baseAtk;}
public void setBaseAtk(int b){baseAtk=b;}
public int getBaseDef(){return baseDef;}
public void setBaseDef(int b){baseDef=b;}
public int getbonusAtkArme(){return bonusAtkArme;}
public void setbonusAtkArme(int b){bonusAtkArme=b;}
public int getbonusDefArmure(){return bonusDefArmure;}
public void setbonusDefArmure(int b){bonusDefArmure=b;}
/**
 * These are the values used by combat: base plus the copied item bonus. For example, base 5 with a
 * +2 weapon gives 7.
 */
public int getAtkModifiee(){return getBaseAtk()+getbonusAtkArme();}
public int getDefModifiee(){return getBaseDef()+getbonusDefArmure();}
public boolean getVolant(){return volant;}
public void setVolant(boolean v){volant=v;}
public boolean getRegenere(){return regenere;}
public void setRegenere(boolean r){regenere=r;}
public boolean getNightvision(){return nightvision;}
public void setNightvision(boolean n){nightvision=n;}
public boolean getPasseMuraille(){return passeMuraille;}
public void setPasseMuraille(boolean p){passeMuraille=p;}
public boolean getUneArmeEnMain(){return uneArmeEnMain;}
public void setUneArmeEnMain(boolean u){uneArmeEnMain=u;}
public boolean getUneArmurePortee(){return uneArmurePortee;}
public void setUneArmurePortee(boolean u){uneArmurePortee=u;}
//sans arme ni armure: une Entite vide, comme Personnage
public Entite getArmeEquipe(){if(armeEquipe==null){armeEquipe=new Entite();}return armeEquipe;}
/**
 * The bonus is copied at call time, so a later change to the item's bonusAtk takes effect only
 * when this is called again. The argument must not be null.
 */
public void setArmeEquipe(Entite a){armeEquipe=a;setbonusAtkArme(a.getBonusAtk());}
public Entite getArmureEquipe(){if(armureEquipe==null){armureEquipe=new Entite();}return armureEquipe;}
/**
 * Same copying rule as for the weapon, using the armour's bonusDef.
 */
public void setArmureEquipe(Entite a){armureEquipe=a;setbonusDefArmure(a.getBonusDef());}
public Vector getEquipementVect(){return equipementVect;}
/**
 * Monde.blesser replaces the inventory with an empty Vector after dropping a dead creature's
 * items.
 */
public void setEquipementVect(Vector v){equipementVect=v;}
public Vector getMemSorts(){return memSorts;}
public void setMemSorts(Vector v){memSorts=v;}

//Effets par defaut, surcharges par les sous-classes
public boolean estUnEnnemi(Entite e){return false;}
public void bruit(Monde monde){}
public void effetBoisson(Personnage perso,Monde monde,boolean dansEquipement){}
public void effetNourriture(Personnage perso){}
public void effetNourritureSECONDAIRE(Personnage perso){}
public void effetEcritMagique(Monde monde,Personnage perso,boolean dansEquipement){}
public void effetSort(Monde monde,Personnage perso){}
public void effetPiege(Personnage perso,Monde monde,int x,int y){}
public void effetActivable(Monde monde){}
/**
 * The defaults return this same object rather than a copy.
 */
public Entite cloneArme(){return this;}
public Entite cloneArmure(){return this;}
}
