/*
 * Models the player character of a grid game: base attributes, skill levels and derived skills,
 * hit and power points, timed effects, the inventory in equipementVect, the worn weapon and
 * armour, and every player command. Commands work in two steps. A command method stores the
 * pending order in ordreString and asks the game panel panJeu for a list, a direction or a target.
 * The choice is then processed by retourDeSelectionAuSol, retourDeSelectionDansEquipement,
 * actionSurCible or their multi-item forms, which branch on that string. Completed actions spend
 * time through testerCompteurRapidite, which ages effects, lets the world take its turn through
 * monde.tourMonde when the speed counter runs out, and re-examines the player's cell. Movement,
 * pickup, drops, pushes and digging edit the shared cell lists of monde.grille directly, and the
 * chercheEntite helpers query them.
 */
import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Personnage controles par le joueur. Attributs de personnages: force,
 * dexterite, constitution, intelligence. Les characteristique HP, Power,
 * capacite d'encombrement et skills sont calculées, une fois les attributs
 * déterminés par le joueur.
 */
public class Personnage extends Entite {
    // Flag pour determiner si le joueur se deplace en ETAT VOLANT
    boolean seDeplaceEnVolant = false;

    // LOCALISATION PERSO SUR TERRAIN
    public boolean getEstDansEau() {
        return estDansEau;
    }

    public void setEstDansEau(boolean v) {
        estDansEau = v;
    }

    /**
     * Set by analyseMouvementArrivee from the destination cell on each move. It decides whether
     * mouvement plays the swim sound or a step sound. It also decides whether a creature in the
     * next cell is on the same layer, and so can block the player or be fought.
     */
    private boolean estDansEau = false;

    public boolean getNagePeniblement() {
        return nagePeniblement;
    }

    public void setNagePeniblement(boolean v) {
        nagePeniblement = v;
    }

    /**
     * True while the player is in water and is neither aquatic, flying nor passing walls. In that
     * state testerCompteurRapidite forces compteurRapidite to zero, so the world plays a turn
     * after every action whatever rapidite is.
     */
    private boolean nagePeniblement = false;

    // L'OR DU JOUEUR
    int or = 0;

    /**
     * Gold is a plain counter. Picking up a class 73 object, from the ground or from a container,
     * adds its getQuantiteOr() here instead of putting the object into equipementVect.
     */
    public void setOr(int o) {
        or = o;
    }

    public int getOr() {
        return or;
    }

    // LISTE DES ENTITES VUS PAR AR
    ArrayList entitesVuesAR = new ArrayList();

    // Class pour calcul des cooordonnees de la fleche de tir / lancer d'objet
    transient Bresenham bresen = new Bresenham();

    // PERMADEATH MOD
    boolean permadeath = false;

    /**
     * Read only by setMort: when it is true at death, the world is asked to delete the save files.
     */
    public void setPermadeath(boolean p) {
        permadeath = p;
    }

    public boolean getPermadeath() {
        return permadeath;
    }

    // Coordonnees de la derniere cible trouvee
    int xCible = 0;
    /**
     * xCible and yCible are rewritten by chercheEntiteBoolCOMPTE on every visible match. After
     * chercheEntiteBoolAdjacentCOMPTE they hold the cell of the last match in its call order, and
     * ouverture uses them as the default target.
     */
    int yCible = 0;

    /**
     * Last visible inventory item matched by compteEntiteInventaire. It is overwritten on each
     * match, so after a count above one it holds the latest match in equipementVect order.
     */
    Entite objetTrouveDansEquip;
    /**
     * Written by get(): holds the last eligible ground object it counted. When that is the only
     * one, it is the object taken without a prompt.
     */
    private Entite objetAuSol = new Entite();
    /**
     * Reassigned to each object of the target cell while actionSurCible scans it, and again during
     * the dig pass over the same cell.
     */
    private Entite objetCible = new Entite();

    private int niveau = 1;
    private int xp = 0;
    private int xpNiveauSuivant = 0;
    /**
     * xpNiveauSuivant and xpNiveauCourant are recomputed from niveau by testExperience; setXp also
     * writes xpNiveauSuivant, with a formula of its own.
     */
    private int xpNiveauCourant = 0;

    /**
     * pas1 and pas2 are the two step sounds that mouvement alternates. analyseDuSol replaces both
     * at once according to the getBruitagPas value of the objects under the player.
     */
    private String pas1 = "./sons/step1.wav";
    private String pas2 = "./sons/step2.wav";
    private String nageSon = "./sons/waterel.wav";
    private String splashSon = "./sons/splash.wav";

    int indexTerrainX = 0;
    int indexTerrainY = 0;
    /**
     * indexTerrainZ also adds to tool wear when digging: each dig removes 50 plus this value from
     * the tool's structure.
     */
    int indexTerrainZ = 0;

    // Monde sur lequel se trouve le perso
    Monde monde;
    private String nom = "";
    private boolean mort = false;
    private String typeObjet = "PJ";
    private boolean visible = true;
    private String tileStr = "";
    private int coordX = 0;
    private int coordY = 0;
    /**
     * vueInitiale is the sight value without carried light. The light rescans after a pickup, a
     * drop or an extinguish start from it and raise vue to the brightest lit inventory item.
     */
    private int vueInitiale = 0;
    private int vue = 0;
    /**
     * Pending order shared between a command method and the later callback. Each callback branch
     * compares it with a fixed string, so a new order must use the same text at both ends.
     */
    private String ordreString = "";

    public String getOrdreString() {
        return ordreString;
    }

    // Pour differencier la raison des selections
    public void setOrdreString(String os) {
        ordreString = os;
    }

    /**
     * Number of player actions per world turn. compteurRapidite starts from it (1) here and is
     * reloaded from it each time testerCompteurRapidite brings the counter to zero.
     */
    private int rapidite = 1;
    private int compteurRapidite = rapidite;
    /**
     * Flipped on every dry step so that mouvement alternates pas1 and pas2.
     */
    private boolean marqueurSonPas = true;

    /**
     * The _Mod fields are temporary adjustments added to the base values by the clamped getters
     * below; the getReal* getters ignore them.
     */
    private int force_Mod = 0;
    private int dexterite_Mod = 0;
    private int intelligence_Mod = 0;
    private int constitution_Mod = 0; // = endurance
    private int perception_Mod = 0;
    private int discretion_Mod = 0;
    private int melee_Mod = 0;
    private int distance_Mod = 0;
    private int magie_Mod = 0;
    private int crocheter_Mod = 0;
    private int pieges_Mod = 0;
    private int identification_Mod = 0;
    private int baratin_Mod = 0;
    /**
     * Base attributes and derived skills. Skills such as melee or perception combine a skill level
     * with attributes, and the setters that change one of their inputs recompute them.
     */
    private int force = 0;
    private int dexterite = 0;
    private int intelligence = 0;
    private int constitution = 0;
    private int poids = 0; // Co*15 par défault
    private int perception = 0;
    private int discretion = 0;
    private int melee = 0;
    private int distance = 0;
    private int magie = 0;
    private int crocheter = 0;
    private int pieges = 0;
    private int identification = 0;
    private int baratin = 0;
    /**
     * The *Lvl fields hold the points the player put into each skill; the matching skill value is
     * derived from them and from an attribute.
     */
    private int perceptionLvl = 0;
    private int discretionLvl = 0;
    private int meleeLvl = 0;
    private int distanceLvl = 0;
    private int magieLvl = 0;
    private int crocheterLvl = 0;
    private int piegesLvl = 0;
    private int identificationLvl = 0;
    private int baratinLvl = 0;

    /**
     * Raw attribute, without modifier or floor, unlike getForce.
     */
    public int getRealForce() {
        return force;
    }

    public int getRealDexterite() {
        return dexterite;
    }

    public int getRealConstitution() {
        return constitution;
    }

    public int getRealIntelligence() {
        return intelligence;
    }

    public int getRealPerception() {
        return perception;
    }

    public int getRealDiscretion() {
        return discretion;
    }

    public int getRealMelee() {
        return melee;
    }

    public int getRealDistance() {
        return distance;
    }

    public int getRealMagie() {
        return magie;
    }

    public int getRealCrocheter() {
        return crocheter;
    }

    public int getRealPieges() {
        return pieges;
    }

    public int getRealIdentification() {
        return identification;
    }

    public int getRealBaratin() {
        return baratin;
    }

    public int getForce_Mod() {
        return force_Mod;
    }

    public int getDexterite_Mod() {
        return dexterite_Mod;
    }

    public int getConstitution_Mod() {
        return constitution_Mod;
    }

    public int getIntelligence_Mod() {
        return intelligence_Mod;
    }

    public void setForce_Mod(int m) {
        force_Mod = m;
    }

    public void setDexterite_Mod(int m) {
        dexterite_Mod = m;
    }

    public void setConstitution_Mod(int m) {
        constitution_Mod = m;
    }

    public void setIntelligence_Mod(int m) {
        intelligence_Mod = m;
    }

    public int getPerception_Mod() {
        return perception_Mod;
    }

    public int getDiscretion_Mod() {
        return discretion_Mod;
    }

    public int getMelee_Mod() {
        return melee_Mod;
    }

    public int getDistance_Mod() {
        return distance_Mod;
    }

    public int getMagie_Mod() {
        return magie_Mod;
    }

    public int getCrocheter_Mod() {
        return crocheter_Mod;
    }

    public int getPieges_Mod() {
        return pieges_Mod;
    }

    public int getIdentification_Mod() {
        return identification_Mod;
    }

    public int getBaratin_Mod() {
        return baratin_Mod;
    }

    public void setPerception_Mod(int m) {
        perception_Mod = m;
    }

    public void setDiscretion_Mod(int m) {
        discretion_Mod = m;
    }

    public void setMelee_Mod(int m) {
        melee_Mod = m;
    }

    public void setDistance_Mod(int m) {
        distance_Mod = m;
    }

    public void setMagie_Mod(int m) {
        magie_Mod = m;
    }

    public void setCrocheter_Mod(int m) {
        crocheter_Mod = m;
    }

    public void setPieges_Mod(int m) {
        pieges_Mod = m;
    }

    public void setIdentification_Mod(int m) {
        identification_Mod = m;
    }

    public void setBaratin_Mod(int m) {
        baratin_Mod = m;
    }

    /**
     * Adds force_Mod and floors the sum at 1. For example, force 3 with force_Mod -5 sums to -2,
     * so 1 is returned.
     */
    public int getForce() {
        if ((force + this.getForce_Mod()) < 1) {
            return 1;
        } else {
            return force + this.getForce_Mod();
        }
    }

    /**
     * Besides dexterite_Mod, the encumbrance modifier is added here, so carried load can lower
     * dexterity. For example, 8 + 0 + (-10) = -2 is floored to 1.
     */
    public int getDexterite() {
        if ((dexterite + this.getDexterite_Mod() + this.getEncombrement_Mod()) < 1) {
            return 1;
        } else {
            return dexterite + this.getDexterite_Mod()
                    + this.getEncombrement_Mod();
        }
    }

    public int getConstitution() {
        if ((constitution + this.getConstitution_Mod()) < 1) {
            return 1;
        } else {
            return constitution + this.getConstitution_Mod();
        }
    }

    public int getIntelligence() {
        if ((intelligence + this.getIntelligence_Mod()) < 1) {
            return 1;
        } else {
            return intelligence + this.getIntelligence_Mod();
        }
    }

    /**
     * Each remaining skill getter follows the same rule, base plus its own modifier floored at 1,
     * except for the extra terms noted on discretion and magie.
     */
    public int getPerception() {
        if ((perception + this.getPerception_Mod()) < 1) {
            return 1;
        } else {
            return perception + this.getPerception_Mod();
        }
    }

    /**
     * Like getDexterite, stealth also takes encombrement_Mod before the floor of 1.
     */
    public int getDiscretion() {
        if ((discretion + this.getDiscretion_Mod()
                + this.getEncombrement_Mod()) < 1) {
            return 1;
        } else {
            return discretion + this.getDiscretion_Mod()
                    + this.getEncombrement_Mod();
        }
    }

    public int getMelee() {
        if ((melee + this.getMelee_Mod()) < 1) {
            return 1;
        } else {
            return melee + this.getMelee_Mod();
        }
    }

    public int getDistance() {
        if ((distance + this.getDistance_Mod()) < 1) {
            return 1;
        } else {
            return distance + this.getDistance_Mod();
        }
    }

    /**
     * Adds the worn armour's getModificateurSpellCasting() to magie and magie_Mod. armure starts
     * as a new Entite, and equiperUneArmure passes a new Entite to setArmureEquipe when armour is
     * removed. The cast order of retourDeSelectionDansEquipement rolls with this value.
     */
    public int getMagie() {
        if ((magie + this.getMagie_Mod() + this.getArmureEquipe()
                .getModificateurSpellCasting()) < 1) {
            return 1;
        } else {
            return magie + this.getMagie_Mod()
                    + this.getArmureEquipe().getModificateurSpellCasting();
        }
    }

    public int getCrocheter() {
        if ((crocheter + this.getCrocheter_Mod()) < 1) {
            return 1;
        } else {
            return crocheter + this.getCrocheter_Mod();
        }
    }

    public int getPieges() {
        if ((pieges + this.getPieges_Mod()) < 1) {
            return 1;
        } else {
            return pieges + this.getPieges_Mod();
        }
    }

    public int getIdentification() {
        if ((identification + this.getIdentification_Mod()) < 1) {
            return 1;
        } else {
            return identification + this.getIdentification_Mod();
        }
    }

    public int getBaratin() {
        if ((baratin + this.getBaratin_Mod()) < 1) {
            return 1;
        } else {
            return baratin + this.getBaratin_Mod();
        }
    }

    // SKILL LEVELS
    public int getPerceptionLvl() {
        return perceptionLvl;
    }

    public int getDiscretionLvl() {
        return discretionLvl;
    }

    public int getMeleeLvl() {
        return meleeLvl;
    }

    public int getDistanceLvl() {
        return distanceLvl;
    }

    public int getMagieLvl() {
        return magieLvl;
    }

    public int getCrocheterLvl() {
        return crocheterLvl;
    }

    public int getPiegesLvl() {
        return piegesLvl;
    }

    public int getIdentificationLvl() {
        return identificationLvl;
    }

    public int getBaratinLvl() {
        return baratinLvl;
    }

    // VALEUR DE BASE des attaques(Toucher) et Defense(Esquive), etc..
    private int baseAtk = 0;

    /**
     * Cached baseAtk + bonusAtkArme. getAtkModifiee recomputes it on every read, so a value
     * written with setAtkModifiee lasts only until the next read.
     */
    private int atkModifiee = 0;

    private int baseDef = 0;

    /**
     * Cached baseDef + bonusDefArmure, recomputed on every getDefModifiee call in the same way.
     */
    private int defModifiee = 0;

    // PTS DE VIE et PTS SORTEREs
    private int maxHitPoints = 0;

    private int currentHitPoints = 0;

    /**
     * Twice the magic skill level, for example magLvl 4 gives 8. Casting spends currentPower equal
     * to the spell level.
     */
    int maxPower = 0;

    int currentPower = 0;

    /**
     * Copied from the weapon's getBonusAtk() by setArmeEquipe, and set to zero when the weapon is
     * released.
     */
    private int bonusAtkArme = 0;

    /**
     * Copied from the armour's getBonusDef() by setArmureEquipe, and set to zero when the armour
     * is taken off.
     */
    private int bonusDefArmure = 0;

    private int encCapacity = 0; // = Force *10

    /**
     * Current carried load, compared with encCapacity before each pickup. In this class only
     * setEncombrement writes it; picking items up does not raise it here.
     */
    private int encombrement = 0;

    public int getPoids() {
        return poids;
    }

    public void setPoids(int pds) {
        poids = pds;
    }

    /**
     * Added to both dexterity and stealth by getDexterite and getDiscretion.
     */
    private int encombrement_Mod = 0;

    public void setEncombrement_Mod(int m) {
        encombrement_Mod = m;
    }

    public int getEncombrement_Mod() {
        return encombrement_Mod;
    }

    /**
     * Number of points currently moved from attack to defence by parade(true). parade(false) moves
     * one back and does nothing at zero.
     */
    private int parade = 0;

    /**
     * vomir needs it below 1000 unless the character is poisoned, and adds 100 to it.
     */
    private int faim = 0;

    /**
     * The inventory. Items picked up are appended, and dropped or consumed items are removed.
     * Selectors, light rescans and compteEntiteInventaire walk it in insertion order.
     */
    Vector equipementVect = new Vector();

    private Vector memSorts = new Vector();

    // BOOLEEN DES PROPRIETES SPECIALES
    private int dureeEffetPoisonned = 0;

    /**
     * Each dureeEffet* counter is decremented once per testerCompteurRapidite call while it is
     * positive. The matching flag is cleared on the call that finds the counter already at zero.
     */
    private int dureeEffetSlow = 0;

    private int dureeEffetSpeed = 0;

    private int dureeEffetInvisibility = 0;

    private int dureeEffetPasseMuraille = 0;

    private int dureeEffetNightVision = 0;

    private int dureeEffetRayonX = 0;

    private int dureeEffetVolant = 0;

    private int dureeEffetConfused = 0;

    private int dureeEffetHallu = 0;

    private int dureeEffetDetectLife = 0;

    /**
     * While poisoned, effetPoison holds the damage value. Both are reset when dureeEffetPoisonned
     * is found at zero, and vomir shortens that duration by 10.
     */
    private boolean poisonned = false;

    private boolean invisible = false;

    private boolean passemuraille = false;

    private boolean volant = false;

    private boolean nightvision = false;

    private boolean rayonX = false;

    private boolean confused = false;

    private boolean hallu = false;

    private boolean detectLife = false;

    public int getNiveau() {
        return niveau;
    }

    public void setNiveau(int n) {
        niveau = n;
    }

    public int getXp() {
        return xp;
    }

    public int getFaim() {
        return faim;
    }

    public void setFaim(int nut) {
        faim = nut;
    }

    /**
     * Stores xp together with a threshold of (niveau + 1) * niveau / 2 * 1000, evaluated left to
     * right, for example 1000 at level 1. testExperience recomputes the threshold with its own
     * formula before comparing.
     */
    public void setXp(int x) {
        xp = x;
        xpNiveauSuivant = (niveau + 1) * niveau / 2 * 1000;
    }

    public void setDureeEffetHallu(int dec) {
        dureeEffetHallu = dec;
    }

    public int getDureeEffetHallu() {
        return dureeEffetHallu;
    }

    public void setHallu(boolean c) {
        hallu = c;
    }

    public boolean getHallu() {
        return hallu;
    }

    public void setDureeEffetConfused(int dec) {
        dureeEffetConfused = dec;
    }

    public int getDureeEffetConfused() {
        return dureeEffetConfused;
    }

    public void setConfused(boolean c) {
        confused = c;
    }

    public boolean getConfused() {
        return confused;
    }

    public void setDureeEffetPoisonned(int dp) {
        dureeEffetPoisonned = dp;
    }

    public int getDureeEffetPoisonned() {
        return dureeEffetPoisonned;
    }

    public void setDureeEffetVolant(int s) {
        dureeEffetVolant = s;
    }

    public int getDureeEffetVolant() {
        return dureeEffetVolant;
    }

    public void setDureeEffetRayonX(int s) {
        dureeEffetRayonX = s;
    }

    public int getDureeEffetRayonX() {
        return dureeEffetRayonX;
    }

    public void setDureeEffetNightVision(int s) {
        dureeEffetNightVision = s;
    }

    public int getDureeEffetNightVision() {
        return dureeEffetNightVision;
    }

    public void setDureeEffetPasseMuraille(int s) {
        dureeEffetPasseMuraille = s;
    }

    public int getdureeEffetPasseMuraille() {
        return dureeEffetPasseMuraille;
    }

    public void setDureeEffetInvisibility(int s) {
        dureeEffetInvisibility = s;
    }

    public int getdureeEffetInvisibility() {
        return dureeEffetInvisibility;
    }

    public void setDureeEffetSlow(int s) {
        dureeEffetSlow = s;
    }

    public int getDureeEffetSlow() {
        return dureeEffetSlow;
    }

    public void setDureeEffetSpeed(int s) {
        dureeEffetSpeed = s;
    }

    public int getDureeEffetSpeed() {
        return dureeEffetSpeed;
    }

    /**
     * Only one weapon at a time: equiperUneArme refuses a second while this is true, and its
     * release path and unequipArme clear it.
     */
    private boolean uneArmeEnMain = false;

    /**
     * Same single-slot guard for armour, used by equiperUneArmure and unequipArmure.
     */
    private boolean uneArmurePortee = false;

    private boolean unCollierPorte = false;

    private boolean unePaireDeBottes = false;

    private int anneauxPortes = 0;

    private boolean deuxAnneauxPortes = false;

    private boolean unePaireDeGants = false;

    private boolean uneCape = false;

    private int effetPoison = 0;

    public void setPoisonned(boolean sp) {
        poisonned = sp;
    }

    public boolean getPoisonned() {
        return poisonned;
    }

    public void setDegatPoisonned(int dp) {
        effetPoison = dp;
    }

    public int getDegatPoisonned() {
        return effetPoison;
    }

    public void setDureeEffetDetectLife(int s) {
        dureeEffetDetectLife = s;
    }

    public int getdureeEffetDetectLife() {
        return dureeEffetDetectLife;
    }

    public void setDetectLife(boolean inv) {
        detectLife = inv;
    }

    public boolean getDetectLife() {
        return detectLife;
    }

    public boolean getRayonX() {
        return rayonX;
    }

    public void setRayonX(boolean nv) {
        rayonX = nv;
    }

    public boolean getNightvision() {
        return nightvision;
    }

    public void setNightvision(boolean nv) {
        nightvision = nv;
    }

    public void setInvisible(boolean inv) {
        invisible = inv;
    }

    public boolean getInvisible() {
        return invisible;
    }

    public boolean getPasseMuraille() {
        return passemuraille;
    }

    public void setPasseMuraille(boolean passW) {
        passemuraille = passW;
    }

    public boolean getVolant() {
        return volant;
    }

    public void setVolant(boolean v) {
        volant = v;
    }

    public boolean getUneArmeEnMain() {
        return uneArmeEnMain;
    }

    public boolean getUneArmurePortee() {
        return uneArmurePortee;
    }

    public void setUneArmeEnMain(boolean s) {
        uneArmeEnMain = s;
    }

    public void setUneArmurePortee(boolean s) {
        uneArmurePortee = s;
    }

    // Arme et armure actuellements en equipement
    private Entite arme = new Entite();

    /**
     * Starts as an empty Entite so that getMagie can read a spell-casting modifier before any
     * armour is worn.
     */
    private Entite armure = new Entite();

    private int dommageEquip = 0;

    /**
     * Recomputed by analyseDuSol on every tick: false while the player's cell holds a class 12
     * object marked interieur.
     */
    boolean estDehors = true;

    // VARIABLE TEST MODE DISCRET
    private boolean stealthmode = false;

    public boolean getStealthmode() {
        return stealthmode;
    }

    /**
     * Stealth costs one extra tick per step in mouvement and is switched off when a spell is cast.
     */
    public void setStealthmode(boolean sm) {
        stealthmode = sm;
    }

    /**
     * Transient link to the game panel that receives every selector, direction and targeting
     * request. Nothing in this class assigns it, so it must be set before any command method runs.
     */
    transient PanneauJeu panJeu;

    // $$$$$$$$$$$$$$$$$$$$$$$$$ CONSTRUCTEUR $$$$$$$$
    public Personnage(Monde world, String imagePerso, String nomPerso, int fo,
                      int dx, int co, int intel, int perLvl, int disLvl, int melLvl, int distLvl,
                      int magLvl, int crocLvl, int piegLvl, int identLvl, int barLvl) {
        // Class id 150 marks this character. The helpers that list ground objects skip class 150,
        // so the player never appears among the items of its own cell.
        setClassId(150);

        setColAscii(Color.white);
        setCharAscii("@");
        // Attribution du monde sur lequel le perso se trouve
        monde = world;
        tileStr = imagePerso;
        nom = nomPerso;
        // ETABLISSEMENT DES CARACS DE BASE
        force = fo;
        dexterite = dx;
        constitution = co;
        intelligence = intel;
        // CALCUL DES STATS DERIVEES
        baseDef = dexterite;
        defModifiee = baseDef;
        // Derived stats. For example, fo 12, dx 10 and co 8 give maxHitPoints 160, encCapacity
        // 120, poids 120 and baseDef 10.
        maxHitPoints = constitution * 20;
        currentHitPoints = maxHitPoints;
        encCapacity = force * 10; // valeur en poids
        poids = constitution * 15;
        // CALCUL DES SKILLS DERIVES
        perception = Math.round((perLvl + intelligence) / 2);
        // Each skill averages a level with an attribute. The integer division runs before
        // Math.round, so remainders are dropped: disLvl 5 with dexterite 10 gives 15 / 2 = 7.
        discretion = Math.round((disLvl + dexterite) / 2);
        // Melee averages three values: melLvl 3, dex 10 and force 12 give 25 / 3 = 8, which also
        // becomes baseAtk below.
        melee = Math.round((melLvl + dexterite + force) / 3);
        distance = Math.round((distLvl + dexterite) / 2);
        magie = Math.round((magLvl + intelligence) / 2);
        crocheter = Math.round((crocLvl + dexterite) / 2);
        pieges = Math.round((piegLvl + dexterite) / 2);
        identification = Math.round((identLvl + intelligence) / 2);
        baratin = Math.round((barLvl + intelligence) / 2);

        // ATTRIBUTION SKILL POINTS
        perceptionLvl = perLvl;
        discretionLvl = disLvl;
        meleeLvl = melLvl;
        distanceLvl = distLvl;
        magieLvl = magLvl;
        crocheterLvl = crocLvl;
        piegesLvl = piegLvl;
        identificationLvl = identLvl;
        baratinLvl = barLvl;

        // Calculs attaques et point de pouvoir
        baseAtk = melee;
        atkModifiee = baseAtk;
        // Power is twice the magic level, and the character starts at full power.
        maxPower = magLvl * 2;
        currentPower = maxPower;
    }

    /**
     * Recomputes the four intelligence-based skills. maxPower depends only on magieLvl and is not
     * touched.
     */
    public void setIntelligence(int intel) {
        intelligence = intel;
        perception = Math.round((perceptionLvl + intelligence) / 2);
        magie = Math.round((magieLvl + intelligence) / 2);
        identification = Math.round((identificationLvl + intelligence) / 2);
        baratin = Math.round((baratinLvl + intelligence) / 2);
    }

    /**
     * Current HP is reset to the new maximum, so any constitution change also refills or caps hit
     * points.
     */
    public void setConstitution(int co) {
        constitution = co;
        maxHitPoints = constitution * 20;
        currentHitPoints = maxHitPoints;
    }

    /**
     * Recomputes melee, then baseAtk from it, which replaces any shift parade made to baseAtk.
     * encCapacity becomes force * 10.
     */
    public void setForce(int fo) {
        force = fo;
        melee = Math.round((meleeLvl + dexterite + force) / 3);
        baseAtk = melee;
        atkModifiee = baseAtk + bonusAtkArme;
        encCapacity = force * 10; // valeur en poids
    }

    /**
     * Recomputes every dexterity-based skill and the attack chain. getDefModifiee recomputes the
     * defence value from baseDef and the armour bonus on its next read.
     */
    public void setDexterite(int dex) {
        dexterite = dex;
        melee = Math.round((meleeLvl + dexterite + force) / 3);
        baseAtk = melee;
        atkModifiee = baseAtk + bonusAtkArme;
        discretion = Math.round((discretionLvl + dexterite) / 2);
        distance = Math.round((distanceLvl + dexterite) / 2);
        crocheter = Math.round((crocheterLvl + dexterite) / 2);
        pieges = Math.round((piegesLvl + dexterite) / 2);
        defModifiee = baseDef + bonusDefArmure;
        // baseDef follows dexterity directly, so any defence points parade added to it are
        // replaced.
        baseDef = dexterite;
    }

    /**
     * Same chain as setForce: melee, then baseAtk, then atkModifiee including the weapon bonus.
     */
    public void setMeleeLvl(int ml) {
        meleeLvl = ml;
        melee = Math.round((meleeLvl + dexterite + force) / 3);
        baseAtk = melee;
        atkModifiee = baseAtk + bonusAtkArme;
    }

    public void setPerceptionLvl(int pl) {
        perceptionLvl = pl;
        perception = Math.round((perceptionLvl + intelligence) / 2);
    }

    public void setDiscretionLvl(int sl) {
        discretionLvl = sl;
        discretion = Math.round((discretionLvl + dexterite) / 2);
    }

    public void setDistanceLvl(int dl) {
        distanceLvl = dl;
        distance = Math.round((distanceLvl + dexterite) / 2);
    }

    /**
     * Sets maxPower to twice the new level without touching currentPower, so no power is granted
     * here.
     */
    public void setMagieLvl(int ml) {
        magieLvl = ml;
        magie = Math.round((magieLvl + intelligence) / 2);
        maxPower = magieLvl * 2;
    }

    public void setCrocheterLvl(int cl) {
        crocheterLvl = cl;
        crocheter = Math.round((crocheterLvl + dexterite) / 2);
    }

    public void setPiegesLvl(int pil) {
        piegesLvl = pil;
        pieges = Math.round((piegesLvl + dexterite) / 2);
    }

    public void setIdentificationLvl(int il) {
        identificationLvl = il;
        identification = Math.round((identificationLvl + intelligence) / 2);
    }

    public void setBaratinLvl(int bl) {
        baratinLvl = bl;
        baratin = Math.round((baratinLvl + intelligence) / 2);
    }

    public int getParade() {
        return parade;
    }

    public void setParade(int par) {
        parade = par;
    }

    public int getEncCapacity() {
        return encCapacity;
    }

    public void setEncCapacity(int enccap) {
        encCapacity = enccap;
    }

    public int getEncombrement() {
        return encombrement;
    }

    public void setEncombrement(int enc) {
        encombrement = enc;
    }

    public int getMaxHitPts() {
        return maxHitPoints;
    }

    public void setMaxHitPts(int mxHitPts) {
        maxHitPoints = mxHitPts;
    }

    public int getCurrentHitPts() {
        return currentHitPoints;
    }

    /**
     * Saves the old value in previousHits before overwriting it. For example, 40 followed by
     * setCurrentHitPts(32) leaves previousHits at 40.
     */
    public void setCurrentHitPts(int currentHitPts) {
        setPreviousHits(this.getCurrentHitPts());
        currentHitPoints = currentHitPts;
    }

    private int previousHits = 0;

    public void setPreviousHits(int ph) {
        previousHits = ph;
    }

    public int getPreviousHits() {
        return previousHits;
    }

    public int getMaxPower() {
        return maxPower;
    }

    public void setMaxPower(int mxPower) {
        maxPower = mxPower;
    }

    public int getCurrentPower() {
        return currentPower;
    }

    public void setCurrentPower(int currentPow) {
        currentPower = currentPow;
    }

    public int getRapidite() {
        return rapidite;
    }

    /**
     * The new speed takes effect only when testerCompteurRapidite next reloads compteurRapidite;
     * the running countdown is not reset here.
     */
    public void setRapidite(int rapid) {
        rapidite = rapid;
    }

    public int getBaseAtk() {
        return baseAtk;
    }

    public void setBaseAtk(int atkBase) {
        baseAtk = atkBase;
    }

    /**
     * Recomputed and cached on every read. For example, baseAtk 8 with a +3 weapon returns 11.
     */
    public int getAtkModifiee() {
        atkModifiee = this.getBaseAtk() + this.getbonusAtkArme();
        return atkModifiee;
    }

    public void setAtkModifiee(int atkModif) {
        atkModifiee = atkModif;
    }

    public int getBaseDef() {
        return baseDef;
    }

    public void setBaseDef(int defBase) {
        baseDef = defBase;
    }

    /**
     * Same for defence: baseDef 10 with +4 armour returns 14.
     */
    public int getDefModifiee() {
        defModifiee = this.getBaseDef() + this.getbonusDefArmure();

        return defModifiee;
    }

    public void setDefModifiee(int defModif) {
        defModifiee = defModif;
    }

    public int getbonusAtkArme() {
        return bonusAtkArme;
    }

    public void setbonusAtkArme(int bonWeap) {
        bonusAtkArme = bonWeap;
    }

    public int getbonusDefArmure() {
        return bonusDefArmure;
    }

    public void setbonusDefArmure(int bonDef) {
        bonusDefArmure = bonDef;
    }

    /**
     * A broken weapon is ignored, so arme and bonusAtkArme keep their previous values.
     */
    public void setArmeEquipe(Entite w) {
        if (!w.getCasse()) { // Si elle n'a pas ete detruite en equipement
            arme = w;
            this.setbonusAtkArme(arme.getBonusAtk()); // Le bonus d'arme calculé
        }
    }

    /**
     * Same for armour: a broken piece leaves armure and bonusDefArmure unchanged.
     */
    public void setArmureEquipe(Entite a) {
        if (!a.getCasse()) {
            armure = a;
            this.setbonusDefArmure(armure.getBonusDef());
        }
    }

    public Entite getArmeEquipe() {
        return arme;
    }

    public Entite getArmureEquipe() {
        return armure;
    }

    public Vector getEquipementVect() {
        return equipementVect;
    }

    public int getVue() {
        return vue;
    }

    public void setVue(int view) {
        vue = view;
    }

    public int getVueInitiale() {
        return vueInitiale;
    }

    public void setVueInitiale(int viewInit) {
        vueInitiale = viewInit;
    }

    public int getCooX() {
        return coordX;
    }

    public int getCooY() {
        return coordY;
    }

    public void setCooX(int cooX) {
        coordX = cooX;
    }

    public void setCooY(int cooY) {
        coordY = cooY;
    }

    public String getTileStr() {
        return tileStr;
    }

    public String getNom() {
        return nom;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visibility) {
        visible = visibility;
    }

    public int getIndexTerrainX() {
        return indexTerrainX;
    }

    public int getIndexTerrainY() {
        return indexTerrainY;
    }

    public int getIndexTerrainZ() {
        return indexTerrainZ;
    }

    public String getTypeObjet() {
        return typeObjet;
    }

    /**
     * The announcement, death sound and permadeath save deletion run only on the first transition,
     * while mort is still false; mort is then set to ded in every case. The Monde passed in is
     * used, not the field.
     */
    public void setMort(Monde monde, boolean ded, int x, int y) {
        if (!this.getMort()) {
            if (monde.jeuPan.leJeu.sonsBol) {
                (new ThreadSon("./sons/death.wav", 0.0f)).start();
            }
            this.message("VOUS ETES MORT", false);
            this.message("YOU ARE DEAD", true);
            this.message("PERMADEATH WAS " + this.getPermadeath(), true);
            this.message("PERMADEATH ETAIT " + this.getPermadeath(), false);
            if (this.getPermadeath()) {
                // Destruction des fichiers de sauvegarde
                monde.permaDeath_SuppressionSaves();
            }
        }
        mort = ded;
    }

    public boolean getMort() {
        return mort;
    }

    /**
     * One unit of player time, and the order matters. Effects whose counter already reads zero are
     * switched off first, then the world may take its turn, then positive counters drop by one,
     * and finally the cell under the player is examined again. So an effect with duration 1
     * survives this call, reaches 0, and ends on the next call.
     */
    public void testerCompteurRapidite() {
        // Decompte d'une action du joueur; le monde joue son tour quand le
        // compteur arrive a zero
        compteurRapidite--;

        // Painful swimming forces the counter to zero, so the world acts after this action: with
        // rapidite 3 a swimmer still gets only one action per world turn.
        if (this.getNagePeniblement()) {
            this.message("Vous nagez", false);
            this.message("You swim", true);
            compteurRapidite = 0;
        }
        // Tester duree effets
        if (dureeEffetSpeed == 0) {
            // When speed ends, rapidite goes back to 1, meaning one world turn per player action.
            rapidite = 1;
        }
        if (dureeEffetInvisibility == 0) {
            invisible = false;
        }
        if (dureeEffetPasseMuraille == 0) {
            passemuraille = false;
        }

        if (dureeEffetNightVision == 0) {
            nightvision = false;
        }
        if (dureeEffetRayonX == 0) {
            rayonX = false;
        }
        if (dureeEffetVolant == 0) {
            volant = false;
        }
        if (dureeEffetPoisonned == 0) {
            poisonned = false;
            effetPoison = 0;
        }
        if (dureeEffetConfused == 0) {
            confused = false;
        }
        if (dureeEffetHallu == 0) {
            hallu = false;
        }
        if (dureeEffetDetectLife == 0) {
            detectLife = false;
        }

        // With rapidite 2 the counter goes from 2 to 1 with no world turn, then from 1 to 0, which
        // gives a world turn and a reload to 2.
        if (compteurRapidite == 0) {
            compteurRapidite = rapidite;
            monde.tourMonde();
        }
        if (dureeEffetSpeed > 0) {
            dureeEffetSpeed--;
        }
        if (dureeEffetInvisibility > 0) {
            dureeEffetInvisibility--;
        }
        if (dureeEffetPasseMuraille > 0) {
            dureeEffetPasseMuraille--;
        }
        if (dureeEffetNightVision > 0) {
            dureeEffetNightVision--;
        }
        if (dureeEffetRayonX > 0) {
            dureeEffetRayonX--;
        }
        if (dureeEffetVolant > 0) {
            dureeEffetVolant--;
        }

        if (dureeEffetPoisonned > 0) {
            dureeEffetPoisonned--;
        }

        if (dureeEffetConfused > 0) {
            dureeEffetConfused--;
        }
        if (dureeEffetHallu > 0) {
            dureeEffetHallu--;
        }

        if (dureeEffetDetectLife > 0) {
            dureeEffetDetectLife--;
        }
        // Runs after the world turn and the countdowns, so a trap on the player's cell is handled
        // again on every tick the player stays on it.
        this.analyseDuSol(this.getCooX(), this.getCooY());

    }

    /**
     * Moves one point between attack and defence. true shifts a point from baseAtk to baseDef and
     * counts it in parade; false undoes one shift. For example, baseAtk 5, baseDef 3 and parade 0
     * become 4, 4 and 1. Nothing happens when baseAtk or parade is already 0, and no tick is
     * spent.
     */
    public void parade(boolean mod) {
        if (mod == true) {
            if (this.getBaseAtk() >= 1) {
                this.message("PARADE +", false);
                this.message("PARRY +", true);
                this.setParade(this.getParade() + 1);
                this.setBaseAtk(this.getBaseAtk() - 1);
                this.setBaseDef(this.getBaseDef() + 1);
                monde.miseAJourResumeStatsPanel();
            }
        }
        if (mod == false) {
            if (this.getParade() >= 1) {
                this.message("PARADE -", false);
                this.message("PARRY -", true);
                this.setParade(this.getParade() - 1);
                this.setBaseAtk(this.getBaseAtk() + 1);
                this.setBaseDef(this.getBaseDef() - 1);
                monde.miseAJourResumeStatsPanel();
            }
        }
    }

    public void afficheInventaire() {
        // The "look" order makes the chosen item go through identification in
        // retourDeSelectionDansEquipement.
        ordreString = "look"; // "Au cas ou"
        panJeu
                .demandeSelecteur(
                        "#### Vous pouvez choisir un objet à étudier #### (ESC: annuler)",
                        "#### You can select an item to study #### (ESC:cancel)",
                        equipementVect, null, null, null, false, false);
    }

    public void afficheGrimoire() {
        ordreString = "look"; // "Au cas ou"

        // Filtrer pour garder que les sorts
        ArrayList listFiltres = new ArrayList();
        // The class 60 filter keeps only spells in the list; with the "look" order, a chosen spell
        // is studied through identification.
        listFiltres.add(new Integer(60)); // Sort
        if (this.getMemSorts().size() > 0) {
            panJeu
                    .demandeSelecteur(
                            "#### Vous pouvez choisir un sort à étudier #### (ESC: annuler)",
                            "#### You can select a spell to study #### (ESC:cancel)",
                            this.getMemSorts(), null, listFiltres, null, false, false);
        } else {
            this.message("You know no spell yet", true);
            this.message("Vous ne connaissez aucun sort", false);
        }
    }

    public void vomir() {
        // Allowed when faim is under 1000 or while poisoned. The poison duration drops by 10 and
        // is floored at 0 (6 becomes 0), faim rises by 100, and a vomit Nourriture is added to the
        // player's cell before one tick is spent.
        if (faim < 1000 || poisonned == true) {
            if (monde.jeuPan.leJeu.sonsBol) {
                (new ThreadSon("./sons/vomit.wav", 0.0f)).start();
            }
            if (dureeEffetPoisonned > 0) {
                dureeEffetPoisonned -= 10;
                if (dureeEffetPoisonned <= 0) {
                    dureeEffetPoisonned = 0;
                }
            }
            faim += 100;
            if (faim == 1000) {
                faim = 1000;
            }
            // Cree l objet
            monde.grille[this.getCooX()][this.getCooY()]
                    .add(new Nourriture(false, "vomit", "vomit", "vomit",
                            "Comestible", true, "./images/comestible/vomit.gif"));
            testerCompteurRapidite();
        }
    }

    public void spellCasting() {
        // With the "cast" order, the chosen spell is handled by the cast branch of
        // retourDeSelectionDansEquipement.
        ordreString = "cast";
        if (this.getMemSorts().size() > 0) {
            panJeu
                    .demandeSelecteur(
                            "#### Choisisser un sort #### (ESC: annuler)",
                            "#### Choose a spell #### (ESC:cancel)",
                            this.getMemSorts(), null, null, null, false, false);
        } else {
            this.message("You know no spell yet", true);
            this.message("Vous ne connaissez aucun sort", false);
        }
    }

    public void communiquer() {
        // The flow continues in actionSurCible: it lists the super-class 4 entities at the chosen
        // cell, and the pick reaches the "com" branch of retourDeSelectionAuSol, which opens the
        // talk and trade dialog.
        ordreString = "com";
        panJeu.demandeDirection(monde, null);
    }

    public void ouverture(String ordreStr) {
        // actionSurCible acts on doors and containers only for the orders "open" and "close".
        ordreString = ordreStr;

        // Prendre en compte si il y a les coordonnees d'une cible par defaut
        // (porte, container)
        if (this
                        .chercheEntiteBoolAdjacentCOMPTE(0, 140, null, this.getCooX(),
                                this.getCooY())
                        == 1
                ^ this.chercheEntiteBoolAdjacentCOMPTE(0, 120, null, this
                .getCooX(), this.getCooY()) == 1) {
            // Simplification de l'action si il y a une seule porte ou container
            // adjacent
            this.actionSurCible(null, new Point(xCible, yCible));
        } else {
            panJeu.demandeDirection(monde, null);
        }
    }

    public void activerDesactiver() {
        ordreString = "trapUntrap";
        ArrayList listFiltres = new ArrayList();
        // The class 90 filter limits the inventory side to traps. Both the direction path and the
        // item path end in a "trapUntrap" branch.
        listFiltres.add(new Integer(90)); // Piege
        panJeu.demandeChoixDirectionEquipement(monde, listFiltres);
    }

    public void regarder() {
        ordreString = "look";
        // Si sur la case du perso il y a soit un objet au sol
        // soit deja des objets dans inventaire
        if (this.chercheEntiteXY_TOUT_SAUF_BASIQUES(this.getCooX(),
                this.getCooY()).size() > 0 && equipementVect.size() > 0) {
            panJeu.demandeChoixSolEquipement(monde, null);
        } else if (equipementVect.size() > 0) {
            panJeu
                    .demandeSelecteur(
                            "#### Choisisser un objet à étudier #### (ESC: annuler)",
                            "#### Select a item to study #### (ESC:cancel)",
                            equipementVect, null, null, null, false, false);
        } else if (this.chercheEntiteXY_TOUT_SAUF_BASIQUES(this.getCooX(),
                this.getCooY()).size() > 0) {
            panJeu
                    .demandeSelecteur(
                            "#### Choisisser un objet à étudier #### (ESC: annuler)",
                            "#### Select a item to study #### (ESC:cancel)",
                            this.chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(this.getCooX(),
                                    this.getCooY()), null, null, null, true, false);
        } else {
            this.message("There is nothing to identify", true);
            this.message("Il n'y a rien à identifier", false);
        }
    }

    public void chercher() {
        // The search itself is done by the world and costs one tick.
        monde.search();
        testerCompteurRapidite();
    }

    public void apply() {
        ordreString = "apply";
        ArrayList listFiltres = new ArrayList();
        // The class 72 filter keeps only tools. The "apply" branch of
        // retourDeSelectionDansEquipement may then change the order to dig, break, pick a lock or
        // fuel.
        listFiltres.add(new Integer(72)); // Tools
        panJeu
                .demandeSelecteur(
                        "#### Choisisser un objet à utiliser #### (ESC: annuler)",
                        "#### Select a item to apply #### (ESC:cancel)",
                        equipementVect, null, listFiltres, null, false, false);
    }

    public void activer() {
        ordreString = "activer";
        // After the direction, actionSurCible lists class 20 objects at that cell, and the chosen
        // one is toggled in retourDeSelectionAuSol.
        panJeu.demandeDirection(monde, null);
    }

    public void lancer() {
        // Any inventory item can be chosen. The "lancer" branch refuses equipped items and opens
        // the targeting cursor; actionSurCible then calls lancerObjet_CIBLEUR.
        ordreString = "lancer";
        panJeu
                .demandeSelecteur(
                        "#### Choisisser un objet à lancer #### (ESC: annuler)",
                        "#### Select a item to throw #### (ESC:cancel)",
                        equipementVect, null, null, null, false, false);
    }

    public void magicMissile(Spell sort) {
        ordreString = "magicMissile";
        // The spell is given to the targeting cursor; the chosen point reaches tirMagique_CIBLEUR
        // through the "magicMissile" branch of actionSurCible.
        panJeu.demandeCIBLEUR(monde, sort);
    }

    public void loot() {
        ordreString = "loot";
        ArrayList listFiltres = new ArrayList();
        // Lists class 120 containers on the player's cell. The "loot" branch opens the transfer
        // panel for an open container, and otherwise tries to open it.
        listFiltres.add(new Integer(120)); // Containers
        panJeu
                .demandeSelecteur(
                        "#### Choisisser un objet à fouiller #### (ESC: annuler)",
                        "#### Select a item to loot #### (ESC:cancel)",
                        this.chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(this.getCooX(),
                                this.getCooY()), null, listFiltres, null, true, false);
    }

    public void lootEquip() {
        ordreString = "lootEquip";
        ArrayList listFiltres = new ArrayList();
        // Same for containers carried in the inventory; the "lootEquip" branch refuses locked
        // ones.
        listFiltres.add(new Integer(120)); // Containers
        panJeu
                .demandeSelecteur(
                        "#### Choisisser un objet à fouiller #### (ESC: annuler)",
                        "#### Select a item to loot #### (ESC:cancel)",
                        equipementVect, null, listFiltres, null, false, false);
    }

    public void kick() {
        ordreString = "kick";
        // actionSurCible kicks every object of the chosen cell except classes 10, 11 and 12, with
        // one tick each.
        panJeu.demandeDirection(monde, null);
    }

    public void boire() {
        ordreString = "boire";
        ArrayList listFiltres = new ArrayList();
        listFiltres.add(new Integer(80)); // Boissons
        // Drinks are class 80. As in regarder, the prompt depends on where drinks are: in both
        // places, ask ground or inventory; in one place, list that place; nowhere, print a
        // message.
        if (this.chercheEntiteXY(0, 80, null, this.getCooX(), this.getCooY())
                .size() > 0
                && this.compteEntiteInventaire(0, 80, null) > 0) {

            // Si il y a une boisson au sol
            // Et une boisson dans l'inventaire
            // Demander au sol ou equipement
            panJeu.demandeChoixSolEquipement(monde, listFiltres);
        } else if (this.compteEntiteInventaire(0, 80, null) > 0) {

            // Si il y a une boisson dans l'inventaire
            panJeu
                    .demandeSelecteur(
                            "#### Choisisser une boisson #### (ESC: annuler)",
                            "#### Select a drink #### (ESC:cancel)", equipementVect, null,
                            listFiltres, null, false, false);

        } else if (this.chercheEntiteXY(0, 80, null, this.getCooX(), this
                .getCooY()).size() > 0) {

            // Resultat si une boisson au sol
            panJeu.demandeSelecteur(
                    "#### Choisisser une boisson #### (ESC: annuler)",
                    "#### Select a drink #### (ESC:cancel)",
                    this.chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(this.getCooX(),
                            this.getCooY()), null, listFiltres, null, true, false);
        } else {
            this.message("There is nothing to drink", true);
            this.message("Il n'y a rien à boire", false);
        }
    }

    // $%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$%$$%$%$%$%$%$%$%$$
    // Methode manger pour le joueur
    public void manger() {
        ordreString = "manger";
        ArrayList listFiltres = new ArrayList();
        listFiltres.add(new Integer(81)); // Nourritures
        // Filtrer corps
        listFiltres.addAll(this.getListIdCreature());

        // Food is class 81, and corpses count too: super-class 4 is checked on the ground and in
        // the inventory, and the ids from getListIdCreature are added to the filter.
        if ((this.chercheEntiteXY(0, 81, null, this.getCooX(), this.getCooY())
                .size() > 0 || this.chercheEntiteXY(4, 0, null,
                this.getCooX(), this.getCooY()).size() > 0)
                && (this.compteEntiteInventaire(0, 81, null) > 0 || this
                .compteEntiteInventaire(4, 0, null) > 0)) {
            // Si il y a un consommable au sol
            // Et un consommable dans l'inventaire
            // Demander au sol ou equipement
            panJeu.demandeChoixSolEquipement(monde, listFiltres);

        } else if (this.compteEntiteInventaire(0, 81, null) > 0
                || this.compteEntiteInventaire(4, 0, null) > 0) {

            // Si il y a un consommable dans l'inventaire
            panJeu
                    .demandeSelecteur(
                            "#### Choisisser quelque chose à manger #### (ESC: annuler)",
                            "#### Select something to eat #### (ESC:cancel)",
                            equipementVect, null, listFiltres, null, false, false);

        } else if (this.chercheEntiteXY(0, 81, null, this.getCooX(), this
                .getCooY()).size() > 0
                || this.chercheEntiteXY(4, 0, null, this.getCooX(), this
                .getCooY()).size() > 0) {

            // Resultat si une consommable au sol
            panJeu
                    .demandeSelecteur(
                            "#### Choisisser quelque chose à manger #### (ESC: annuler)",
                            "#### Select something to eat #### (ESC:cancel)",
                            this.chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(this.getCooX(),
                                    this.getCooY()), null, listFiltres, null, true, false);
        } else {
            this.message("There is nothing to eat", true);
            this.message("Il n'y a rien à manger", false);
        }
    }

    public void lire() {
        ordreString = "lire";
        ArrayList listFiltres = new ArrayList();
        listFiltres.add(new Integer(40)); // Livres
        listFiltres.add(new Integer(50)); // Scrolls

        // Books (class 40) and scrolls (class 50) are looked for on the ground and in the
        // inventory, with the same four-case prompt.
        if ((this.chercheEntiteXY(0, 50, null, this.getCooX(), this.getCooY())
                .size() > 0 || this.chercheEntiteXY(0, 40, null,
                this.getCooX(), this.getCooY()).size() > 0)
                && (this.compteEntiteInventaire(0, 50, null) > 0 || this
                .compteEntiteInventaire(0, 40, null) > 0)) {
            // Si il y a un lisible au sol
            // Et un lisible dans l'inventaire
            // Demander au sol ou equipement
            panJeu.demandeChoixSolEquipement(monde, listFiltres);

        } else if (this.compteEntiteInventaire(0, 50, null) > 0
                || this.compteEntiteInventaire(0, 40, null) > 0) {
            // Si il y a un lisible dans l'inventaire
            panJeu
                    .demandeSelecteur(
                            "#### Choisisser quelque chose à lire #### (ESC: annuler)",
                            "#### Select something to read #### (ESC:cancel)",
                            equipementVect, null, listFiltres, null, false, false);
        } else if (this.chercheEntiteXY(0, 50, null, this.getCooX(), this
                .getCooY()).size() > 0
                || this.chercheEntiteXY(0, 40, null, this.getCooX(), this
                .getCooY()).size() > 0) {
            // Resultat si un lisible au sol
            panJeu
                    .demandeSelecteur(
                            "#### Choisisser quelque chose à lire #### (ESC: annuler)",
                            "#### Select something to read #### (ESC:cancel)",
                            this.chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(this.getCooX(),
                                    this.getCooY()), null, listFiltres, null, true, false);
        } else {
            this.message("There is nothing to read", true);
            this.message("Il n'y a rien à lire", false);
        }
    }

    // *****************************************************************************
    // Methode GET pour le joueur
    public void get() {
        // The order is set before anything else, so that retourDeSelectionAuSol, called directly
        // for a single item, takes its "get" branch.
        ordreString = "get";
        if (monde.jeuPan.leJeu.sonsBol) {
            (new ThreadSon("./sons/itempick.wav", 0.0f)).start();
        }
        // Depuis le sol
        int nbrObjetsAuSol = 0;
        if (!(monde.grille[this.getCooX()][this.getCooY()].isEmpty())) {
            for (int i = 0; i < monde.grille[this.getCooX()][this.getCooY()]
                    .size(); i++) {
                try {
                    Entite objet = (Entite) monde.grille[this.getCooX()][this
                            .getCooY()].get(i);

                    // Counts ground objects outside classes 10, 11, 12 and 150, where 150 is the
                    // player itself. The last one counted stays in objetAuSol.
                    if (!objet.isClassId(11)
                            && !(objet.isClassId(10))
                            && !(objet.isClassId(150))
                            && !(objet.isClassId(12))) {
                        nbrObjetsAuSol++;
                        objetAuSol = objet;
                    }
                } catch (NoSuchElementException exc) {
                }
            }
        }
        // One item is taken without confirmation, several open a multi-select prompt, and none
        // takes nothing and spends no tick.
        if (nbrObjetsAuSol == 1) {
            // Si un seul objet il peut le prendre sans confirmation
            this.retourDeSelectionAuSol(objetAuSol);
        } else if (nbrObjetsAuSol > 1) {
            // Creation panneau choix
            panJeu
                    .demandeSelecteur(
                            "#### Choisisser les objets à prendre #### (ENTER: ok / ESC: annuler)",
                            "#### Select items to pick up #### (ENTER: ok / ESC:cancel)",
                            this.chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(this.getCooX(),
                                    this.getCooY()), null, null, null, true, true);
        }
    }

    public void directionaldrop() {
        ordreString = "directionaldrop";
        // In the multi-select callback the whole selection is passed to demandeDropDirectionel.
        // The "directionaldrop" branch of actionSurCible drops its outil on the target cell.
        panJeu
                .demandeSelecteur(
                        "#### Choisisser les objets à déposer #### (ENTER: ok / ESC: annuler)",
                        "#### Select items to drop #### (ENTER: ok / ESC:cancel)",
                        equipementVect, null, null, null, false, true);
    }

    public void drop() {
        ordreString = "drop";
        // In the selector calls of this class, the last argument is true exactly for the prompts
        // that offer ENTER to confirm several items.
        panJeu
                .demandeSelecteur(
                        "#### Choisisser les objets à déposer #### (ENTER: ok / ESC: annuler)",
                        "#### Select items to drop #### (ENTER: ok / ESC:cancel)",
                        equipementVect, null, null, null, false, true);
    }

    public void equiper() {
        ordreString = "equiper";
        ArrayList listFiltres = new ArrayList();
        listFiltres.add(new Integer(70)); // Arme
        listFiltres.add(new Integer(71)); // Armure
        // Tools are offered as well because a class 72 item whose getUseAsWeapon is true can be
        // wielded as a weapon.
        listFiltres.add(new Integer(72)); // Outil melee
        panJeu
                .demandeSelecteur(
                        "#### Choisisser une arme ou une armure #### (ESC: annuler)",
                        "#### Select a weapon or an armor #### (ESC:cancel)",
                        equipementVect, null, listFiltres, "useAsWeaponOrArmor", false,
                        false);
    }

    public void descendre() {
        ordreString = "descendre";
        // monter and descendre differ only in the order; analyseDuSolMonterDescendre picks the
        // matching stair, hole or flight move on the current cell.
        analyseDuSolMonterDescendre(this.getCooX(), this.getCooY());
    }

    public void monter() {
        ordreString = "monter";
        analyseDuSolMonterDescendre(this.getCooX(), this.getCooY());
    }

    public void modeDiscretion(boolean disc) {
        this.setStealthmode(disc);
        // Switching stealth on or off costs one tick.
        testerCompteurRapidite();
    }

    public void removeCurse(Spell sort) {
        ordreString = "removecurse";
        // The spell is passed as the selector's parent. The "removecurse" branch rolls magieLvl
        // against the chosen item's level.
        panJeu
                .demandeSelecteur(
                        "#### Choisisser un objet sur lequel enlever une malédiction #### (ESC: annuler)",
                        "#### Select an item to uncurse #### (ESC:cancel)",
                        equipementVect, sort, null, null, false, false);
    }

    // Methode pour identifier un objet donne au joueur
    public void identification(Entite laSelection) {
        // Only visible objects outside classes 10, 11, 12 and 150 can be studied; anything else
        // returns without a tick or a look panel.
        if ((laSelection.getVisible())) {
            if (!(laSelection.isClassId(11)) && !(laSelection.isClassId(10))
                    && !(laSelection.isClassId(150))
                    && !(laSelection.isClassId(12))) {

                // Difficulty grows by 7 for each level the object has above the player. For
                // example, object level 3 and player level 1 give diff 14; identification 6 with
                // roll 10 scores 46, and 46 / 10 = 4, below the 5 needed. The identification field
                // is read directly, without getIdentification's modifier or floor.
                int diff = (laSelection.getNiveau() - this.getNiveau()) * 7;
                int jet = Resolution.roll();
                int score = identification * jet - diff;

                // The integer division runs before Math.round, so scores 50 to 59 give 5, and a
                // score of -4 gives 0.
                if ((Math.round(score / 10)) >= 5) {
                    laSelection.setIdentified(true);
                }

                // Ne pas toujours permettre de progresser l'identification lors
                // d'un look
                int resultID = Math.round(score / 10);
                // The stored identification level only rises; a worse roll reuses the best
                // previous result for the look panel.
                if (resultID > laSelection.getNiveauDidentification()) {
                    System.out.println("GNI= " + laSelection.getNiveauDidentification()
                            + " vs resultID " + resultID);
                    laSelection.setNiveauDidentification(resultID);
                } else {
                    resultID = laSelection.getNiveauDidentification();
                    System.out.println("Pas mieux " + resultID);
                }

                // il permet d'identifier des créatures
                monde.jeuPan.demandeLook(laSelection, resultID);

                testerCompteurRapidite();
            }
        }
    }

    public void retourDeSelectionDansEquipementMulti(ArrayList selection, Entite outil) {

        // Fans out a multi-selection. For "directionaldrop" the whole list goes to the panel in
        // one call and no item is handled here. For other orders each item goes to
        // retourDeSelectionDansEquipement with the same outil.
        if (ordreString.compareTo("directionaldrop") == 0) {
            // Si c'est un drop directionel, pas besoin de recuperer la selection
            if (selection.size() > 0) {
                monde.jeuPan.demandeDropDirectionel(selection);
            }
        }

        for (int i = 0; i < selection.size(); i++) {
            // Selection contient un ArrayList d'Objet
            Entite obj = (Entite) selection.get(i);
            // With "dropContenant", outil is the target container, so putting it into itself is
            // refused while the rest of the selection is still handled.
            if ((ordreString.compareTo("dropContenant") == 0) && obj.equals(outil)) {
                // si on dépose un objet dans lui meme
                System.out.println("IMPOSSIBLE");
                this.message("You can't put it in itself", true);
                this.message("Vous ne pouvez pas le mettre dans lui même", false);
            } else {
                if (ordreString.compareTo("directionaldrop") != 0) {
                    this.retourDeSelectionDansEquipement(obj, outil);
                }
            }
        }
    }

    public void retourDeSelectionAuSolMulti(ArrayList selection) {
        // Chosen ground items are processed one after another, and each spends its own ticks where
        // its branch spends any.
        for (int i = 0; i < selection.size(); i++) {
            // Selection contient un ArrayList d'Objet
            Entite obj = (Entite) selection.get(i);
            this.retourDeSelectionAuSol(obj);
        }
    }

    public void retourDeSelectionAuSol(Entite laSelection) {

        // Callback for an object chosen on the ground. Each order is a separate if on ordreString,
        // and only one of them can match per call.
        if (ordreString.compareTo("com") == 0) {
            System.out.println("TALK TO " + laSelection.getNom());
            monde.jeuPan.demandeSelectTalk_Trade(laSelection);
        }

        if (ordreString.compareTo("look") == 0) {
            // Permet d'identifier des créatures
            this.identification(laSelection);
        }

        if (ordreString.compareTo("activer") == 0) {

            // Only an unbroken class 20 object can be activated. Its on/off state is flipped
            // first, so effetActivable and bruit see the new state; one tick.
            if (laSelection.isClassId(20)) {
                if (!(laSelection.getCasse())) {

                    if (!(laSelection.getOnOff())) {
                        laSelection.setOnOff(true);
                    } else {
                        laSelection.setOnOff(false);
                    }
                    // Effet
                    laSelection.effetActivable(monde);
                    laSelection.bruit(monde);
                    testerCompteurRapidite();
                } else {
                    this.message("C'est casse", false);
                    this.message("It's broken", true);
                }
            } else {
                this.message("Ca ne peut pas etre activer", false);
                this.message("It cannot be activated", true);
            }
        }

        // A book shows its text in the display language (monde.jeuPan.lang true selects the
        // English getTexteE), or "Bla bla bla" while hallucinating. A scroll applies
        // effetEcritMagique with false as its third argument, where the inventory path passes
        // true.
        if (ordreString.compareTo("lire") == 0) {
            if (laSelection.isClassId(40)) {
                if (!(laSelection.getCasse())) {
                    if (!(monde.jeuPan.lang)) {
                        if (!(monde.perso.getHallu())) {
                            this.message(laSelection.getTexte(), false);
                        } else {
                            this.message("Bla bla bla", false);
                        }
                    } else {
                        if (!(monde.perso.getHallu())) {
                            this.message(laSelection.getTexteE(), true);
                        } else {
                            this.message("Bla bla bla", true);
                        }
                    }
                    testerCompteurRapidite();
                } else {
                    this.message("Trop endommage." + laSelection.getNom()
                            + " est illisible", false);
                    this.message("Too much damaged. You cant read "
                            + laSelection.getNomE(), true);
                }
            } else if (laSelection.isClassId(50)) {
                if (!(laSelection.getCasse())) {
                    laSelection.effetEcritMagique(monde, this, false);
                    testerCompteurRapidite();
                } else {
                    this.message("Trop endommage." + laSelection.getNom()
                            + " est illisible", false);
                    this.message("Too much damaged. You cant read "
                            + laSelection.getNomE(), true);
                }
            } else {
                this.message(laSelection.getNom() + " ne se lit pas", false);
                this.message("You cant read " + laSelection.getNomE(), true);
            }
        }
        if (ordreString.compareTo("get") == 0) {
            // TEST POIDS POUR VERIFIER DE NE PAS SURCHARGER
            if (this.getEncombrement() + laSelection.getPoids() > this
                    .getEncCapacity()
                    && !laSelection.isClassId(73)) {
                this.message("Trop lourd", false);
                this.message("Too heavy", true);
            } else {
                this.message("Vous avez pris : " + laSelection.getNom(), false);
                this.message("You pick up : " + laSelection.getNomE(), true);
                // The object leaves the cell list first. Gold is then added to the counter instead
                // of becoming an inventory entry.
                monde.grille[this.getCooX()][this.getCooY()].remove(laSelection);
                if (!laSelection.isClassId(73)) {
                    equipementVect.add(laSelection);
                } else {
                    this.setOr(this.getOr() + laSelection.getQuantiteOr());
                    // Jouer son
                    if (monde.jeuPan.leJeu.sonsBol) {
                        (new ThreadSon("./sons/gold.wav", 0.0f)).start();
                    }
                }
                monde.miseAJourResumeStatsPanel();

                // Light rescan: vue becomes the largest getEclairage among lit inventory items,
                // but never less than vueInitiale. For example, vueInitiale 3 and a lit lamp of 5
                // give 5.
                int ec = this.getVueInitiale();
                // Verif objet emittant de la lumiere
                if (!equipementVect.isEmpty()) {
                    Enumeration e = equipementVect.elements();
                    while (e.hasMoreElements()) {
                        try {
                            Entite objet = (Entite) e.nextElement();
                            if (objet.getAlume()) {
                                if (objet.getEclairage() >= ec) {
                                    ec = objet.getEclairage();
                                }
                            }
                        } catch (NoSuchElementException exc) {
                        }
                    }
                }
                this.setVue(ec);
                testerCompteurRapidite();

                // Test si actualisation de l'etat de mission de possession
                CasusBelli.testPossession(monde, laSelection, this, false);
            }
        }
        if (ordreString.compareTo("loot") == 0) {
            // Only class 120 objects are handled; a closed one goes through ouvertureGate, which
            // opens the transfer panel once it opens under the "loot" order.
            if (laSelection.isClassId(120)) {
                if (laSelection.getOuvert()) {
                    // Appelle le constructeur de selection equip et sol avec le
                    // container comme parent
                    panJeu.demandeGETDROP(monde, laSelection);
                } else {
                    this.message("C est ferme", false);
                    this.message("It s closed", true);
                    this.ouvertureGate(laSelection);
                }
            }
        }
        if (ordreString.compareTo("boire") == 0) {
            if (laSelection.isClassId(80)) {
                // A drink taken from the ground leaves the cell and costs two ticks. A broken one
                // only prints a message and spends no tick.
                if (!(laSelection.getCasse())) {
                    laSelection.effetBoisson(this, monde, false);

                    if (monde.jeuPan.leJeu.sonsBol) {
                        (new ThreadSon("./sons/verse.wav", 0.0f)).start();
                    }
                    monde.grille[this.getCooX()][this.getCooY()].remove(laSelection);
                    monde.miseAJourResumeStatsPanel();
                    testerCompteurRapidite();
                    testerCompteurRapidite();
                } else {
                    this.message("C est brise, le contenu est repandu sur le sol",
                            false);
                    this.message("It s broken. The liquid is spreading on the ground",
                            true);
                }
            } else {
                this.message("Ca ne se boit pas", false);
                this.message("You cant drink that", true);
            }
        }

        if (ordreString.compareTo("manger") == 0) {
            // Tester si l objet est uniquement une nourriture
            // ou si c'est un corp de creature aussi.
            if ((laSelection.isClassId(81)) || laSelection.isCreatureId()) {
                laSelection.effetNourriture(this);
                // Si c'est un corp de creature, effet secondaire

                if (laSelection.isCreatureId()) {
                    laSelection.effetNourritureSECONDAIRE(this);
                }
                if (monde.jeuPan.leJeu.sonsBol) {
                    (new ThreadSon("./sons/dripp.wav", 0.0f)).start();
                }
                // supprime l'objet
                monde.grille[this.getCooX()][this.getCooY()].remove(laSelection);
                monde.miseAJourResumeStatsPanel();
                testerCompteurRapidite();
                testerCompteurRapidite();
            } else {
                this.message("Ca ne se mange pas", false);
                this.message("You cant eat that", true);
            }
        }
    }

    public void retourContenantJDialog(Entite leContenant, String lordre) {
        ordreString = lordre;
        // Second step of container handling after demandeGETDROP. "getContenant" lists the
        // container's contents and "dropContenant" lists the inventory, both as multi-select with
        // the container as parent; the matching branches of retourDeSelectionDansEquipement treat
        // outil as that container.
        if (ordreString.compareTo("getContenant") == 0) {
            // Ouvre panneau choix des trucs A PRENDRE dans le
            // container
            panJeu
                    .demandeSelecteur(
                            "#### Choisisser les objets à prendre #### (ENTER: ok / ESC: annuler)",
                            "#### Select items to get #### (ENTER: ok / ESC:cancel)",
                            leContenant.getContenu(), leContenant, null, null, false,
                            true);
        }
        if (ordreString.compareTo("dropContenant") == 0) {
            this.message("Choisissez l objet a mettre dans ce contenant", false);
            this.message("Choose an item to put in it", true);
            // Ouvre panneau choix pour selectionner trucs a deposer
            // dans le container
            panJeu
                    .demandeSelecteur(
                            "#### Choisisser les objets à déposer #### (ENTER: ok / ESC: annuler)",
                            "#### Select items to drop #### (ENTER: ok / ESC:cancel)",
                            equipementVect, leContenant, null, null, false, true);
        }
    }

    public void equiperUneArme(Entite laSelection, boolean testerRapidite) {
        System.out.println("EQUIPARME");
        // Toggle. A valid weapon not yet equipped is wielded if the hand is free and it is not
        // broken; an equipped one is released unless it is cursed. Valid means class 70, or a
        // class 72 tool whose getUseAsWeapon is true. With testerRapidite false no time is spent;
        // otherwise equipping and the release path each cost one tick, and refusals cost none.
        if (laSelection.isClassId(70)
                || (laSelection.isClassId(72) && laSelection.getUseAsWeapon())) {
            if (!(laSelection.getEquiped())) {
                if (!(uneArmeEnMain)) {
                    if (!(laSelection.getCasse())) {
                        this.message("Vous vous equipe de : " + laSelection.getNom(),
                                false);
                        this.message("You equip : " + laSelection.getNomE(), true);
                        laSelection.setEquiped(true);
                        uneArmeEnMain = true;
                        this.setArmeEquipe(laSelection);
                        // atkModifiee uses the bonus that setArmeEquipe has just copied.
                        this.setAtkModifiee(this.getBaseAtk() + bonusAtkArme);
                        monde.miseAJourResumeStatsPanel();
                        if (monde.jeuPan.leJeu.sonsBol) {
                            (new ThreadSon("./sons/bastards.wav", 0.0f)).start();
                        }
                        if (testerRapidite) {
                            testerCompteurRapidite();
                        }
                    } else {
                        this.message("Cette arme est cassee !", false);
                        this.message("This weapon is broken !", true);
                    }
                } else {
                    this.message("Une arme a la fois !", false);
                    this.message("Just one weapon please", true);
                }
            } else {

                // A cursed weapon stays in hand and becomes identified, and this path still spends
                // the tick.
                if (!(laSelection.getCursed())) {
                    laSelection.setEquiped(false);
                    uneArmeEnMain = false;
                    bonusAtkArme = 0;
                    this.message("Vous n etes plus equipe de : " + laSelection.getNom(),
                            false);
                    this.message("You release : " + laSelection.getNomE(), true);
                    // bonusAtkArme was set to zero above; setArmeEquipe then takes the bonus of
                    // the fresh Entite if that Entite is not broken.
                    this.setArmeEquipe(new Entite());
                } else {
                    this.message(
                            "Vous ne pouvez lachez cette arme, elle est maudite ! : ",
                            false);
                    this.message("This weapon is cursed, you cannot drop it", true);
                    laSelection.setIdentified(true);
                }
                monde.miseAJourResumeStatsPanel();
                if (testerRapidite) {
                    testerCompteurRapidite();
                }
            }
        } else {
            this.message("Ce n est pas une arme", false);
            this.message("This is not a weapon", true);
        }
    }

    public void equiperUneArmure(Entite laSelection, boolean testerRapidite) {
        // Same toggle as equiperUneArme, for class 71 only. Putting armour on costs three ticks,
        // and taking it off, or failing because it is cursed, costs two.
        if (laSelection.isClassId(71)) {
            if (!(laSelection.getEquiped())) {
                if (!(uneArmurePortee)) {
                    if (!(laSelection.getCasse())) {
                        this.message("Vous vous equipe de : " + laSelection.getNom(),
                                false);
                        this.message("You equip : " + laSelection.getNomE(), true);
                        laSelection.setEquiped(true);
                        uneArmurePortee = true;
                        this.setArmureEquipe(laSelection);
                        this.setDefModifiee(baseDef + bonusDefArmure);
                        monde.miseAJourResumeStatsPanel();
                        if (monde.jeuPan.leJeu.sonsBol) {
                            (new ThreadSon("./sons/chainmed.wav", 0.0f)).start();
                        }
                        if (testerRapidite) {
                            testerCompteurRapidite();
                            testerCompteurRapidite();
                            testerCompteurRapidite();
                        }
                    } else {
                        this.message("Cette armure est cassee !", false);
                        this.message("This armor is broken !", true);
                    }

                } else {
                    this.message("Une armure a la fois !", false);
                    this.message("Only one armor please !", true);
                }
            } else {

                if (!(laSelection.getCursed())) {
                    laSelection.setEquiped(false);
                    uneArmurePortee = false;
                    bonusDefArmure = 0;
                    this.message("Vous n etes plus equipe de : " + laSelection.getNom(),
                            false);
                    this.message("You take off : " + laSelection.getNomE(), true);
                    this.setArmureEquipe(new Entite());
                } else {
                    this.message(
                            "Vous ne pouvez enlevez cette armure, elle est maudite ! : ",
                            false);
                    this.message("This armor is cursed, you cannot remove it", true);
                    laSelection.setIdentified(true);
                }
                monde.miseAJourResumeStatsPanel();
                if (testerRapidite) {
                    testerCompteurRapidite();
                    testerCompteurRapidite();
                }
            }
        } else {
            this.message("Ce n est pas une armure", false);
            this.message("This is not an armor", true);
        }
    }

    public void retourDeSelectionDansEquipement(Entite laSelection, Entite outil) {
        // Si c'est un achat ou une vente.. on prend en compte l'outil
        if (ordreString.compareTo("buy") == 0) {
            // Acheter les objets de la selections les uns apres les autres
            // avec l'outil (outil=marchand, selection=objet a acheter
            Commerce.acheter(this, outil, laSelection, monde);
        }
        if (ordreString.compareTo("sell") == 0) {
            Commerce.vendre(this, outil, laSelection, monde);
        }

        if (ordreString.compareTo("identify_trade") == 0) {
            Commerce.identify(this, outil, laSelection, monde);
        }
        // FIN TRADE ****************

        if (ordreString.compareTo("removecurse") == 0) {
            System.out.println("REMOVE CURSE: LVLselection " + laSelection.getNiveau()
                    + " vs PJ:" + this.getMagieLvl());

            // Succeeds when magieLvl times one roll is at least the item level times another roll.
            // For example, magieLvl 3 rolling 6 (18) beats item level 4 rolling 4 (16). No tick is
            // spent either way.
            if (this.getMagieLvl() * Resolution.roll() >= laSelection
                    .getNiveau() * Resolution.roll()) {
                laSelection.setCursed(false);
                System.out.println("reussite");
            } else {
                System.out.println("echec");
            }
        }

        if (ordreString.compareTo("lootEquip") == 0) {
            this.message("Looting of " + laSelection.getNomE(), true);
            this.message("Fouille de " + laSelection.getNom(), false);
            // A carried container must be unlocked before its contents can be browsed; a locked
            // one only gives a message and a sound.
            if (!laSelection.getUnlocked()) {
                if (monde.jeuPan.leJeu.sonsBol) {
                    (new ThreadSon("./sons/step4.wav", 0.0f)).start();
                }
                this.message("It's locked. Drop and unlock it first", true);
                this.message("C'est verrouillé. Posez et déverrouillez le d'abord",
                        false);
            } else {
                laSelection.bruit(monde);
                // Appelle le constructeur de selection equip et sol avec le
                // container comme parent
                panJeu.demandeGETDROP(monde, laSelection);
            }
        }

        if (ordreString.compareTo("equiper") == 0) {
            // Dispatch by class: armour first, then weapons, which include tools usable as
            // weapons.
            if (laSelection.isClassId(71)) {
                this.equiperUneArmure(laSelection, true);
            } else if (laSelection.isClassId(70)
                    || (laSelection.isClassId(72) && laSelection.getUseAsWeapon())) {
                this.equiperUneArme(laSelection, true);
            } else {
                this.message(laSelection.getNomE() + " cannot be equiped", true);
                this.message(laSelection.getNom() + " ne peut pas être équipé", false);
            }
        }

        if (ordreString.compareTo("trapUntrap") == 0) {
            if ((laSelection.getVisible())) {
                if (laSelection.isClassId(90)) {
                    if (!(laSelection.getCasse())) {
                        // Disarm roll: roll × pieges − complexity. At 0 or more the trap is
                        // disarmed. Above −30 with a roll other than 2 it is a plain failure.
                        // Otherwise the trap falls onto the player's cell, leaves the inventory
                        // and fires. For example, with pieges 5 and complexity 30, roll 8 gives 10
                        // (disarmed), roll 4 gives −10 (failure), and roll 2 gives −20 but fires.
                        if ((laSelection.getActifPiege())) {
                            this.message("Complexite " + laSelection
                                    .getComplexitePiege(), false);
                            this.message("Complexity " + laSelection
                                    .getComplexitePiege(), true);
                            int de = Resolution.roll();
                            int result = de * pieges;
                            int finalResult = result - laSelection
                                    .getComplexitePiege();
                            this.message("Votre jet final " + finalResult, false);
                            this.message("Final roll " + finalResult, true);
                            if (finalResult >= 0) {
                                if (monde.jeuPan.leJeu.sonsBol) {
                                    (new ThreadSon("./sons/unlock.wav", 0.0f))
                                            .start();
                                }
                                this.message("Vous le desactivez :" + laSelection.getNom(),
                                        false);
                                this.message("You successfully untrap" + laSelection
                                        .getNomE(), true);

                                laSelection.setActifPiege(false);
                            } else if (finalResult > -30 && de != 2) {
                                if (monde.jeuPan.leJeu.sonsBol) {
                                    (new ThreadSon("./sons/step4.wav", 0.0f))
                                            .start();
                                }
                                // Echec sans que le piege se declenche
                                this.message("Rate", false);
                                this.message("Failure", true);
                            } else {
                                // Le piege est en equipement: il tombe sur la case
                                // du joueur et se declenche
                                this.message(laSelection.getNom() + " se declenche !",
                                        false);
                                this.message(laSelection.getNomE() + " is triggered !",
                                        true);
                                monde.grille[this.getCooX()][this.getCooY()]
                                        .add(laSelection);
                                laSelection.setCooX(this.getCooX());
                                laSelection.setCooY(this.getCooY());
                                equipementVect.remove(laSelection);
                                laSelection
                                        .effetPiege(this, monde, this.getCooX(), this
                                                .getCooY());
                            }
                        } else {
                            this.message("Vous activez: " + laSelection.getNom(), false);
                            this.message("You activate: " + laSelection.getNomE(), true);
                            // An inactive trap is simply armed, with no roll.
                            laSelection.setActifPiege(true);
                        }
                    } else {
                        this.message("Impossible " + laSelection.getNom()
                                + " est casse", false);
                        this.message("You can't " + laSelection.getNomE()
                                + " is broken", true);
                    }
                    // Dans tous les cas
                    testerCompteurRapidite();
                    // Any visible class 90 item costs two ticks here, whatever the outcome.
                    testerCompteurRapidite();
                }
            }
        }

        if (ordreString.compareTo("look") == 0) {
            // Permet d'identifier des créatures
            this.identification(laSelection);
        }

        if (ordreString.compareTo("cast") == 0) {
            // Needs at least as much current power as the spell level. Success compares getMagie ×
            // roll with level × roll. Success spends the full level in power and in ticks; failure
            // spends half of it, rounded down, so level 5 costs 2 power and 2 ticks and level 1
            // costs nothing.
            if (currentPower >= laSelection.getNiveau()) {

                // Casting ends stealth before the roll, whether or not the spell succeeds.
                this.setStealthmode(false);

                // Les chances de reussite varient en fonction
                // Du niveau du spell (facilité) et du skill
                // Magie du lanceur
                boolean reussit = false;
                int casting = this.getMagie() * Resolution.roll();
                int defSort = laSelection.getNiveau() * Resolution.roll();
                if (casting - defSort >= 0) {
                    reussit = true;
                }
                // Si la reussite, application du sort, et prise en compte de son
                // cout
                // (si reussite ou non ca joue du temps)
                if (reussit) {
                    currentPower -= laSelection.getNiveau();
                    laSelection.effetSort(monde, this);
                    for (int tempsLancement = 0; tempsLancement < laSelection
                            .getNiveau(); tempsLancement++) {
                        testerCompteurRapidite();
                    }
                } else {
                    currentPower -= (laSelection.getNiveau()) / 2;
                    for (int tempsLancement = 0; tempsLancement < (laSelection
                            .getNiveau()) / 2; tempsLancement++) {
                        testerCompteurRapidite();
                    }
                    this.message("Vous vous trompez dans la formule", false);
                    this.message("Spell casting failure", true);
                }
            } else {
                this.message("Pas assez de points de pouvoir", false);
                this.message("Not enough power points", true);
            }
        }

        if (ordreString.compareTo("lire") == 0) {
            // Same reading rules as from the ground, except that scrolls pass true as the third
            // argument of effetEcritMagique.
            if (laSelection.isClassId(40)) {
                if (!(laSelection.getCasse())) {
                    if (!(monde.jeuPan.lang)) {
                        if (!(monde.perso.getHallu())) {
                            this.message(laSelection.getTexte(), false);
                        } else {
                            this.message("Bla bla bla", false);
                        }
                    } else {
                        if (!(monde.perso.getHallu())) {
                            this.message(laSelection.getTexteE(), true);
                        } else {
                            this.message("Bla bla bla", true);
                        }
                    }
                    testerCompteurRapidite();
                } else {
                    this.message("Trop endommage, c est illisible", false);
                    this.message("Too much damaged. You cant read that", true);
                }
            } else if (laSelection.isClassId(50)) {
                if (!(laSelection.getCasse())) {
                    laSelection.effetEcritMagique(monde, this, true);
                    testerCompteurRapidite();
                } else {
                    this.message("Trop endommage, c est illisible", false);
                    this.message("Too much damaged. You cant read that", true);
                }
            } else {
                this.message("Ca ne se lit pas", false);
                this.message("You cant read that", true);
            }
        }
        // * * * * * * * * * * * * * * * * * * * * * * * ** **
        if (ordreString.compareTo("dropContenant") == 0) {
            // Si objet non equipe
            if (!(laSelection.getEquiped())) {
                // Equipped items cannot be stored. The item moves from the inventory into the
                // container's content list, which is written back with setContenu; one tick.
                this.message("Vous deposez: " + laSelection.getNom(), false);
                this.message("You drop: " + laSelection.getNomE(), true);

                if (monde.jeuPan.leJeu.sonsBol) {
                    (new ThreadSon("./sons/drop.wav", 0.0f)).start();
                }
                // Ajout dans le container
                equipementVect.remove(laSelection);

                Vector cont = outil.getContenu();
                cont.add(laSelection);
                outil.setContenu(cont);
                monde.miseAJourResumeStatsPanel();

                testerCompteurRapidite();
            } else {
                this.message("Impossible, cet objet est equipe", false);
                this.message("You cant, this item is equipped", true);
            }
        }
        if (ordreString.compareTo("getContenant") == 0) {
            // TEST POIDS POUR VERIFIER DE NE PAS SURCHARGER
            if (this.getEncombrement() + laSelection.getPoids() > this
                    .getEncCapacity()
                    && !laSelection.isClassId(73)) {
                // Same weight rule as a ground pickup. The item is then removed from the
                // container's list and added to the inventory, or counted as gold; one tick.
                this.message("Trop lourd", false);
                this.message("Too heavy", true);
            } else {
                this.message("Vous avez pris : " + laSelection.getNom(), false);
                this.message("You pick up : " + laSelection.getNomE(), true);
                if (monde.jeuPan.leJeu.sonsBol) {
                    (new ThreadSon("./sons/itempick.wav", 0.0f)).start();
                }
                Vector cont = outil.getContenu();
                cont.remove(laSelection);
                outil.setContenu(cont);
                if (!laSelection.isClassId(73)) {
                    equipementVect.add(laSelection);
                } else {
                    this.setOr(this.getOr() + laSelection.getQuantiteOr());
                    // Jouer son
                    if (monde.jeuPan.leJeu.sonsBol) {
                        (new ThreadSon("./sons/gold.wav", 0.0f)).start();
                    }
                }
                monde.miseAJourResumeStatsPanel();
                testerCompteurRapidite();

                // Test si actualisation de l'etat de mission de possession
                CasusBelli.testPossession(monde, laSelection, this, false);
            }
        }

        if (ordreString.compareTo("boire") == 0) {
            // A drink taken from the inventory is removed from equipementVect, and drinking costs
            // two ticks.
            if (laSelection.isClassId(80)) {
                if (!(laSelection.getCasse())) {
                    laSelection.effetBoisson(this, monde, false);
                    if (monde.jeuPan.leJeu.sonsBol) {
                        (new ThreadSon("./sons/verse.wav", 0.0f)).start();
                    }
                    equipementVect.remove(laSelection);
                    monde.miseAJourResumeStatsPanel();
                    testerCompteurRapidite();
                    testerCompteurRapidite();
                } else {
                    this.message("Impossible " + laSelection.getNom() + " est brise",
                            false);
                    this.message("You can't " + laSelection.getNomE() + " is broken",
                            true);
                }
            } else {
                this.message(laSelection.getNom() + " ne se boit pas", false);
                this.message("You can't drink " + laSelection.getNomE(), true);
            }
        }

        if (ordreString.compareTo("manger") == 0) {
            // Same eating rules as from the ground, but the item leaves equipementVect; two ticks.
            if ((laSelection.isClassId(81)) || laSelection.isCreatureId()) {
                laSelection.effetNourriture(this);
                // Si c'est un corp de creature, effet secondaire

                if (laSelection.isCreatureId()) {
                    laSelection.effetNourritureSECONDAIRE(this);
                }
                if (monde.jeuPan.leJeu.sonsBol) {
                    (new ThreadSon("./sons/dripp.wav", 0.0f)).start();
                }
                equipementVect.remove(laSelection);
                monde.miseAJourResumeStatsPanel();
                testerCompteurRapidite();
                testerCompteurRapidite();
            } else {
                this.message(laSelection.getNom() + " ne se mange pas", false);
                this.message("You can't eat " + laSelection.getNomE(), true);
            }
        }

        if (ordreString.compareTo("drop") == 0) {
            // Si objet non equipe
            if (!(laSelection.getEquiped())) {
                // Drops onto the player's own cell and updates the item's coordinates. The light
                // rescan is run again because a lit item may have left the inventory.
                this.message("Vous deposez: " + laSelection.getNom(), false);
                this.message("You drop: " + laSelection.getNomE(), true);
                monde.grille[this.getCooX()][this.getCooY()].add(laSelection);

                laSelection.setCooX(this.getCooX());
                laSelection.setCooY(this.getCooY());
                equipementVect.remove(laSelection);
                monde.miseAJourResumeStatsPanel();

                if (monde.jeuPan.leJeu.sonsBol) {
                    (new ThreadSon("./sons/drop.wav", 0.0f)).start();
                }
                int ec = this.getVueInitiale();
                // Verif objet emittant de la lumiere
                if (!equipementVect.isEmpty()) {
                    Enumeration e = equipementVect.elements();
                    while (e.hasMoreElements()) {
                        try {
                            Entite objet = (Entite) e.nextElement();
                            if (objet.getAlume()) {
                                if (objet.getEclairage() >= ec) {
                                    ec = objet.getEclairage();
                                }
                            }
                        } catch (NoSuchElementException exc) {
                        }
                    }
                }
                this.setVue(ec);
                testerCompteurRapidite();
            } else {
                this.message("Impossible, cet objet est equipe", false);
                this.message("You cant, it s equipped", true);
            }
        }

        // * * * * * * * * * * * * * * * * * ** ****************
        if (ordreString.compareTo("fuel") == 0) {
            // outil is the oil flask chosen in "apply", and laSelection must be an item of model
            // lanterne. Oil moves one unit at a time until the flask is empty or the lantern
            // reaches getMaxHuile: a flask of 10 and a lantern at 3 of 8 end at 5 and 8. Two
            // ticks.
            if (laSelection.getModele().compareTo("lanterne") == 0) {
                if (outil.getHuile() > 0) {
                    if (!(laSelection.getCasse())) {
                        this.message("Vous remplissez " + laSelection.getNom()
                                + " avec " + outil.getNom(), false);
                        this.message("You fill " + laSelection.getNomE() + " with "
                                + outil.getNomE(), true);
                        if (monde.jeuPan.leJeu.sonsBol) {
                            (new ThreadSon("./sons/verse.wav", 0.0f)).start();
                        }
                        while ((outil.getHuile() > 0)
                                && (laSelection.getHuile() < laSelection.getMaxHuile())) {
                            outil.setHuile(outil.getHuile() - 1);
                            laSelection.setHuile(laSelection.getHuile() + 1);
                        }
                        testerCompteurRapidite();
                        testerCompteurRapidite();

                        this.message("Flasque: " + outil.getHuile() + "  /  Lanterne: "
                                + laSelection.getHuile(), false);
                        this.message("Oil flask: " + outil.getHuile() + "  /  Lantern: "
                                + laSelection.getHuile(), true);
                    } else {
                        this.message("La lanterne est cassee", false);
                        this.message("The lantern is broken", true);
                    }
                } else {
                    this.message("La flasque est vide", false);
                    this.message("The Oil flask is empty", true);
                }
            } else {
                this.message("Ca n est pas fait pour recevoir de l huile", false);
                this.message("It cannot be filled with oil", true);
            }
        }

        if (ordreString.compareTo("lancer") == 0) {

            // An equipped item cannot be thrown; otherwise the targeting cursor takes over and
            // actionSurCible calls lancerObjet_CIBLEUR.
            if (!(laSelection.getEquiped())) {
                panJeu.demandeCIBLEUR(monde, laSelection);
            } else {
                this.message("Non, c'est equipe", false);
                this.message("You cant, it s equipped", true);
            }
        }

        if (ordreString.compareTo("apply") == 0) {

            // A broken tool stops here without spending a tick.
            if (laSelection.getCasse()) {
                this.message(
                        laSelection.getNom() + " est cassé et ne peut être utilisé",
                        false);
                this.message(
                        laSelection.getNomE() + " is broken and cannot be used",
                        true);
                return;
            }

            // A tool may have several abilities, and each matching one runs in turn. The abilities
            // that ask for a direction overwrite ordreString, so the one set last (dig, then
            // break, then pick, then fuel) is the order in force when the answer arrives.
            if (laSelection.isClassId(72)) {

                // Le type d'utilisation depend des flags
                // d'utilisations de "peutCreuser", "peutEclairer" et le test de l'Item
                if (laSelection.getPeutCreuser()) {
                    ordreString = "creuser";
                    panJeu.demandeDirection(monde, laSelection);
                }

                if (laSelection.getPeutEclairer()) {
                    if (!(laSelection.getAlume())) {
                        if (laSelection.getHuile() > 0) {
                            this.message("Vous allumez " + laSelection.getNom(), false);
                            this.message("You light " + laSelection.getNomE(), true);
                            laSelection.setAlume(true);
                            if (monde.jeuPan.leJeu.sonsBol) {
                                (new ThreadSon("./sons/torchLit.wav", 0.0f))
                                        .start();
                            }
                            // vue is raised to vueInitiale plus the tool's light only when that
                            // light exceeds the current vue. For example, vueInitiale 3, vue 3 and
                            // a lamp of 5 give 8.
                            if (laSelection.getEclairage() > this.getVue()) {
                                this.setVue(this.getVueInitiale() + laSelection
                                        .getEclairage());
                            }

                            testerCompteurRapidite();
                        } else {
                            this.message("Plus de combustible", false);
                            this.message("No more fuel", true);
                        }

                    } else if (laSelection.getAlume()) {
                        // Putting the light out spends its tick first, then vue is recomputed from
                        // the items still lit.
                        laSelection.setAlume(false);
                        this.message("Vous eteignez " + laSelection.getNom(), false);
                        this.message("You extinguish " + laSelection.getNomE(), true);

                        if (monde.jeuPan.leJeu.sonsBol) {
                            (new ThreadSon("./sons/torchGoesOut.wav", 0.0f))
                                    .start();
                        }
                        testerCompteurRapidite();

                        int ec = this.getVueInitiale();
                        if (!equipementVect.isEmpty()) {
                            Enumeration e = equipementVect.elements();
                            while (e.hasMoreElements()) {
                                try {
                                    Entite objet = (Entite) e.nextElement();
                                    if (objet.getAlume()) {
                                        if (objet.getEclairage() >= ec) {
                                            ec = objet.getEclairage();
                                        }
                                    }
                                } catch (NoSuchElementException exc) {
                                }
                            }
                        }
                        this.setVue(ec);
                    }
                }

                if (laSelection.getPeutCasser()) {
                    ordreString = "casser";
                    panJeu.demandeDirection(monde, laSelection);
                }

                if (laSelection.getPeutCrocheter()) {
                    ordreString = "crocheter";
                    panJeu.demandeDirection(monde, laSelection);
                }

                // An oil flask becomes the outil of a "fuel" order, and the player then picks the
                // lantern to fill.
                if (laSelection.getModele().compareTo("oilflask") == 0) {
                    // Remplir une lanterne
                    // selection de la lanterne a remplir
                    ordreString = "fuel";
                    ArrayList listFiltres = new ArrayList();
                    listFiltres.add(new Integer(72)); // Tools
                    panJeu.demandeSelecteur(
                            "#### Choisisser une lanterne à remplir #### (ESC: annuler)",
                            "#### Select a lantern to fill #### (ESC:cancel)",
                            equipementVect, laSelection, listFiltres, null, false, false);
                }
            } else {
                this.message("Ce n est pas un outil", false);
                this.message("This is not a tool", true);
            }
        }
    }

    public void unequipArme(Entite arme, boolean tombeAuSol, Monde monde) {
        // Si l'arme etait equipee on la lache
        if (arme.getEquiped()) {
            this.message("Vous n etes plus equipe de : " + arme.getNom(), false);
            this.message("You release : " + arme.getNomE(), true);
            arme.setEquiped(false);
            uneArmeEnMain = false;
            bonusAtkArme = 0;
            System.out.println(this.getNom() + " UNEQUIP " + arme.getNom());
        }
        monde.miseAJourResumeStatsPanel();
    }

    public void unequipArmure(Entite armure, boolean tombeAuSol, Monde monde) {
        // Si l'armure etait equipee on l'enleve
        if (armure.getEquiped()) {
            this.message("Vous n etes plus equipe de : " + armure.getNom(), false);
            this.message("You take off : " + armure.getNomE(), true);
            armure.setEquiped(false);
            uneArmurePortee = false;
            bonusDefArmure = 0;
            System.out.println(this.getNom() + " UNEQUIP " + armure.getNom());
        }
        monde.miseAJourResumeStatsPanel();
    }

    public void mouvement(int coor) {
        // coor follows the numeric keypad drawn below: 8 is y − 1, 2 is y + 1, 4 is x − 1 and 6 is
        // x + 1. A destination on row or column 9, or on tailleGrille − 10, is refused. For the
        // four straight moves, voyage records which edge was hit: 8 gives 1, 6 gives 2, 2 gives 3,
        // 4 gives 4. Diagonal moves never start travel.
        int voyage = 0;

        // **************************************************************************
        // 987
        // 654
        // 321
        int x2 = 0;
        int y2 = 0;
        int x = this.getCooX();
        int y = this.getCooY();

        if (coor == 1) {
            x2 = x - 1;
            y2 = y + 1; // x-=1 y+=1
            // For example, with tailleGrille 100, a move from x 10 toward 9, or from 89 toward 90,
            // keeps x unchanged.
            if ((x2 == (monde.tailleGrille - 10)) || (x2 == 9)) {
                x2 = x;
            }
            if ((y2 == (monde.tailleGrille - 10)) || (y2 == 9)) {
                y2 = y;
            }
        }
        if (coor == 2) {
            x2 = x;
            y2 = y + 1; // x+=0 y+=1
            if ((x2 == (monde.tailleGrille - 10)) || (x2 == 9)) {
                x2 = x;
                voyage = 3;
            }
            if ((y2 == (monde.tailleGrille - 10)) || (y2 == 9)) {
                y2 = y;
                voyage = 3;
            }
        }
        if (coor == 3) {
            x2 = x + 1;
            y2 = y + 1; // x+=1 y+=1
            if ((x2 == (monde.tailleGrille - 10)) || (x2 == 9)) {
                x2 = x;
            }
            if ((y2 == (monde.tailleGrille - 10)) || (y2 == 9)) {
                y2 = y;
            }
        }
        if (coor == 4) {
            x2 = x - 1;
            y2 = y; // x-=1 y+=0
            if ((x2 == (monde.tailleGrille - 10)) || (x2 == 9)) {
                x2 = x;
                voyage = 4;
            }
            if ((y2 == (monde.tailleGrille - 10)) || (y2 == 9)) {
                y2 = y;
                voyage = 4;
            }
        }
        if (coor == 6) {
            x2 = x + 1;
            y2 = y;  // x+=1 y+=0
            if ((x2 == (monde.tailleGrille - 10)) || (x2 == 9)) {
                x2 = x;
                voyage = 2;
            }
            if ((y2 == (monde.tailleGrille - 10)) || (y2 == 9)) {
                y2 = y;
                voyage = 2;
            }
        }
        if (coor == 7) {
            x2 = x - 1;
            y2 = y - 1; // x-=1 y-=1
            if ((x2 == (monde.tailleGrille - 10)) || (x2 == 9)) {
                x2 = x;
            }
            if ((y2 == (monde.tailleGrille - 10)) || (y2 == 9)) {
                y2 = y;
            }
        }
        if (coor == 8) {
            x2 = x;
            y2 = y - 1;  // x+=0 y-=1
            if ((x2 == (monde.tailleGrille - 10)) || (x2 == 9)) {
                x2 = x;
                voyage = 1;
            }
            if ((y2 == (monde.tailleGrille - 10)) || (y2 == 9)) {
                y2 = y;
                voyage = 1;
            }
        }
        if (coor == 9) {
            x2 = x + 1;
            y2 = y - 1; // x+=1 y-=1
            if ((x2 == (monde.tailleGrille - 10)) || (x2 == 9)) {
                x2 = x;
            }
            if ((y2 == (monde.tailleGrille - 10)) || (y2 == 9)) {
                y2 = y;
            }
        }

        // Test si arrivee autorisée
        ArrayList vecteurArrivee = monde.grille[x2][y2];
        // analyseMouvementArrivee may start a fight, push an object or ask for confirmation. It
        // returns the destination, or the start cell when the move is blocked.
        Point
                coordonneesPt =
                this.analyseMouvementArrivee(vecteurArrivee, x, y, x2, y2);
        double xTest = coordonneesPt.getX();
        double yTest = coordonneesPt.getY();
        x2 = (int) xTest;
        y2 = (int) yTest;
        // The player is removed and re-added even when the returned point is the start cell. Both
        // the grid and monde.perso's coordinates are updated.
        monde.grille[x][y].remove(this);
        monde.grille[x2][y2].add(this);
        monde.perso.setCooX(x2);
        monde.perso.setCooY(y2);

        // Joue le bruit de pas si ce n'est pas en volant et si la condition est
        // validée
        if (!(this.getVolant()) && monde.bruitPas) {
            if (this.getEstDansEau()) {
                if (monde.jeuPan.leJeu.sonsBol) {
                    (new ThreadSon(nageSon, 0.0f)).start();
                }
            } else {
                if (marqueurSonPas == false) {
                    if (monde.jeuPan.leJeu.sonsBol) {
                        (new ThreadSon(pas1, 0.0f)).start();
                    }
                    marqueurSonPas = true;
                } else {
                    if (monde.jeuPan.leJeu.sonsBol) {
                        (new ThreadSon(pas2, 0.0f)).start();
                    }
                    marqueurSonPas = false;
                }
            }
        }

        // When a non-hostile creature stopped the move, no time passes and a confirmation dialog
        // decides instead. Otherwise the move costs one tick, plus one more in stealth mode.
        if (creaturePasHostileToAttack == null) {
            if (this.getStealthmode()) {
                testerCompteurRapidite();
            }
            testerCompteurRapidite();
        }

        // Only a straight move into the border row or column starts the travel pause.
        if (voyage != 0) {
            panJeu.demandePAUSE_VOYAGE(true, voyage, false);
        }
    }

    /**
     * Set by analyseMouvementArrivee to a living, non-enemy creature in the destination cell, and
     * reset to null at the start of each analysis.
     */
    Entite creaturePasHostileToAttack = null;

    public Point analyseMouvementArrivee(ArrayList vectDestination, int xDep, int yDep,
                                         int xDest, int yDest) {
        // Scans the destination cell and decides blocage, the water state and any push. Only class
        // 110 (marked terrain, and treated as water below), passages (class 130), obstacles, doors
        // (class 140) and creatures are examined; other items never block.
        Point pointCoord = new Point(0, 0);
        boolean blocage = false;
        boolean presenceEau = false;
        boolean presencePassage = false;
        creaturePasHostileToAttack = null;

        if (!(vectDestination.isEmpty())) {
            for (int i = 0; i < vectDestination.size(); i++) {
                try {
                    Entite objet = (Entite) vectDestination.get(i);

                    if (objet.isClassId(110)// TERRAIN
                            || (objet.isClassId(130))
                            || (objet.isObstacleId()) || objet.isClassId(140)
                            // PORTE
                            || (objet.isCreatureId())) { // Creature

                        // An unbroken, closed door blocks, and an open or broken one lets the
                        // player through. Wall passing ignores doors unless their getResistanceMat
                        // exceeds 100000. Each door assigns blocage outright, so it replaces what
                        // earlier objects in the list set.
                        if ((((objet.getResistanceMat() > 100000))
                                || !(this.getPasseMuraille()))
                                && (objet.isClassId(140))) {
                            if (!(objet.getCasse())) {
                                blocage = true;
                                if (!(objet.getOuvert())) {
                                    blocage = true;
                                } else {
                                    blocage = false;
                                }
                            } else {
                                blocage = false;
                            }
                        }

                        // An unbroken obstacle that cannot be moved blocks, with the same
                        // wall-passing exception; movable ones go to the push code below.
                        if ((((objet.getResistanceMat() > 100000))
                                || !(this.getPasseMuraille()))
                                && (objet.isObstacleId()) && !(objet.getCasse())) {
                            // Si non amovible
                            if (!objet.getAmovible()) {
                                blocage = true;
                            }
                        }
                        if ((objet.isClassId(130)) && !(objet.getCasse())) {
                            presencePassage = true;
                        }
                        if (objet.isClassId(110)) {
                            presenceEau = true;
                        }
                        // A living creature blocks only if it is on the same layer as the player,
                        // both in water or both out. Enemies are fought in melee at the
                        // destination; friendly ones are kept for the confirmation shown after the
                        // scan.
                        if (objet.isCreatureId() && !objet.getMort() && objet
                                .getEstDansEau() == this.getEstDansEau()) {
                            blocage = true;

                            if (objet.estUnEnnemi(this)) {
                                monde.combatMelee(this, objet, xDest, yDest);
                            } else {
                                this.creaturePasHostileToAttack = objet;
                            }
                        }
                        //-------------POUSSER------------------
                        //  Seulement si pas de blocage detecté

                        if (!blocage && objet.getAmovible() && !this
                                .getPasseMuraille() && !objet.getCasse() && objet
                                .isObstacleId()) {
                            // Push: testPousser checks the cell beyond and records where the
                            // object would go. Then force × 40 must reach the object's weight, so
                            // force 10 can push up to 400.
                            blocage = this
                                    .testPousser(objet.getCooX(), objet.getCooY());
                            // Test si force suffisente
                            if (!blocage && (this.getForce() * 40 < objet.getPoids())) {
                                blocage = true;

                                this.message("You're not strong enough to push : " + objet
                                        .getNomE(), true);
                                this.message(
                                        "Vous n'êtes pas assez fort pour pousser : " + objet
                                                .getNom(), false);
                            }

                            // DEPLACEMENT objet si il est deplacé
                            if (!blocage) {
                                // The object moves in the grid and its own coordinates are
                                // updated; because blocage stays false, the player then steps into
                                // the freed cell.
                                if (laOuDoitAllerObjetPousse != null) {
                                    monde.grille[objet.getCooX()][objet.getCooY()]
                                            .remove(objet);
                                    monde.grille[(int) laOuDoitAllerObjetPousse
                                            .getX()][(int) laOuDoitAllerObjetPousse.getY()]
                                            .add(objet);
                                    objet.setCooX((int) laOuDoitAllerObjetPousse.getX());
                                    objet.setCooY((int) laOuDoitAllerObjetPousse.getY());
                                    this.message("You push : " + objet.getNomE(), true);
                                    this.message("Vous poussez : " + objet.getNom(), false);
                                    // bruit push
                                    if (monde.jeuPan.leJeu.sonsBol) {
                                        (new ThreadSon("./sons/moverock.wav", 0.0f))
                                                .start();
                                    }
                                }
                            } else {
                                // When strength was enough, the block came from the cell beyond
                                // the object, hence this message.
                                if ((this.getForce() * 40 >= objet.getPoids())) {
                                    this.message(
                                            "Something blocks you on the other side of: " + objet
                                                    .getNomE(), true);
                                    this.message(
                                            "Quelque chose bloque de l'autre côté de : " + objet
                                                    .getNom(), false);
                                }
                            }
                        }
                        //---------------------------
                    }
                } catch (NoSuchElementException exc) {
                }
            }
        }


        // Si il n'y a que de l'eau ou une "structure"
        if (presenceEau && !presencePassage && !(this.getVolant())) {
            // Water with no unbroken passage puts a non-flying character in water, and the splash
            // plays only when entering. Any other destination sets estDansEau to false.
            if (!(this.getEstDansEau())) {
                if (monde.jeuPan.leJeu.sonsBol) {
                    (new ThreadSon(splashSon, 0.0f)).start();
                }
            }
            this.setEstDansEau(true);
        } else {
            this.setEstDansEau(false);
        }
        // Si non aquatique dans l'eau
        if (this.getEstDansEau() && !(this.getAquatique()) && !(this
                .getVolant()) && !(this.getPasseMuraille())) {
            // Painful swimming applies to characters that are not aquatic and neither fly nor pass
            // walls; testerCompteurRapidite then gives the world a turn after every action.
            this.setNagePeniblement(true);
        } else {
            this.setNagePeniblement(false);
        }

        // The confirmation is requested here, and mouvement spends no tick for this move.
        if (this.creaturePasHostileToAttack != null) {
            monde.jeuPan
                    .demandeConfirmationAttaque(this, this.creaturePasHostileToAttack,
                            xDest, yDest);
        }

        // A blocked move returns the start point, so mouvement leaves the player where it was.
        if (blocage) {
            pointCoord = new Point(xDep, yDep);
        } else {
            pointCoord = new Point(xDest, yDest);
        }

        return pointCoord;
    }

    /**
     * Where a pushed object will go. testPousser sets it to the cell beyond the object only when
     * that cell is free, and otherwise leaves it null.
     */
    Point laOuDoitAllerObjetPousse = null;

    public boolean testPousser(int rocX, int rocY) {
        // Par défault, le cible doit etre proche !!
        int px = this.getCooX();
        int py = this.getCooY();

        int sensPouss = 0;

        // 987
        // 654
        // 321
        if (px >= rocX) {
            // Sens poussé est a gauche
            // Avec GAUCHE DROITE
            if (py < rocY && px > rocX) {
                sensPouss = 1;
            }
            if (py == rocY && px > rocX) {
                sensPouss = 4;
            }
            if (py > rocY && px > rocX) {
                sensPouss = 7;
            }

            // Sans GAUCHE DROITE
            if (py == rocY && px == rocX) {
                sensPouss = 5;
            }

            if (py < rocY && px == rocX) {
                sensPouss = 2;
            }

            if (py > rocY && px == rocX) {
                sensPouss = 8;
            }
        } else if (px < rocX) {
            // Sens poussé est a droite
            if (py < rocY) {
                sensPouss = 3;
            }

            if (py == rocY) {
                sensPouss = 6;
            }

            if (py > rocY) {
                sensPouss = 9;
            }
        }

        // Scan des cases pour voir si libre
        Point ptToAnalyze = new Point(0, 0);

        if (sensPouss == 1) {
            ptToAnalyze = new Point(rocX - 1, rocY + 1);
        }
        if (sensPouss == 4) {
            ptToAnalyze = new Point(rocX - 1, rocY);
        }
        if (sensPouss == 7) {
            ptToAnalyze = new Point(rocX - 1, rocY - 1);
        }
        if (sensPouss == 5) {
            ptToAnalyze = new Point(rocX, rocY);
        }
        if (sensPouss == 2) {
            ptToAnalyze = new Point(rocX, rocY + 1);
        }
        if (sensPouss == 8) {
            ptToAnalyze = new Point(rocX, rocY - 1);
        }
        if (sensPouss == 3) {
            ptToAnalyze = new Point(rocX + 1, rocY + 1);
        }
        if (sensPouss == 6) {
            ptToAnalyze = new Point(rocX + 1, rocY);
        }
        if (sensPouss == 9) {
            ptToAnalyze = new Point(rocX + 1, rocY - 1);
        }

        boolean murDerriere = false;

        // TEST arrivee de la case passé derrière le rocher
        if (!(monde.grille[(int) (ptToAnalyze.getX())][(int) (ptToAnalyze
                .getY())].isEmpty())) {
            for (int i = 0; i < monde.grille[(int) (ptToAnalyze.getX())][(int) (ptToAnalyze
                    .getY())].size(); i++) {
                try {
                    Entite objet =
                            (Entite) monde.grille[(int) (ptToAnalyze.getX())][(int) (ptToAnalyze
                                    .getY())].get(i);

                    if ((objet.isObstacleId() && !objet.getCasse()) || (objet
                            .isCreatureId() && !objet.getMort()) || (
                            objet.isClassId(140) && !(objet.getCasse()) && !(objet
                                    .getOuvert())) || (objet.isClassId(10))) {
                        murDerriere = true;
                    }
                } catch (Exception e) {
                }
            }
        }

        // Reset first so that a blocked test never leaves the destination of an earlier push.
        laOuDoitAllerObjetPousse = null;
        if (!murDerriere) {
            laOuDoitAllerObjetPousse = ptToAnalyze;
        }

        return murDerriere;
    }

    public void analyseDuSolMonterDescendre(int xAct, int yAct) {
        // Two passes over the current cell. The first looks for an interior ceiling (class 12 with
        // getInterieur). The second climbs or descends on the first visible object that qualifies:
        // up on standardstairUP, or in flight with no ceiling, under "monter"; down on trou or
        // standardstairDOWN, or in flight over a class 11 object, under "descendre". aBouge allows
        // one change of level, which costs one tick and a travel pause whose third argument is
        // true going up.
        seDeplaceEnVolant = false;
        boolean aBouge = false;
        // TEST POUR CEILING
        boolean unPlafond = false;
        if (!(monde.grille[xAct][yAct].isEmpty())) {
            for (int i = 0; i < monde.grille[xAct][yAct].size(); i++) {
                try {
                    Entite objet = (Entite) monde.grille[xAct][yAct].get(i);
                    if (objet.getClassId() == 12) {
                        if (objet.getInterieur()) {
                            unPlafond = true;
                        }
                    }
                } catch (NoSuchElementException exc) {
                }
            }
        }

        if (!(monde.grille[xAct][yAct].isEmpty())) {
            for (int i = 0; i < monde.grille[xAct][yAct].size(); i++) {
                try {
                    Entite objet = (Entite) monde.grille[xAct][yAct].get(i);
                    // seDeplaceEnVolant records flight during the level change and is reset at the
                    // start of each call.
                    if (this.getVolant()) {
                        seDeplaceEnVolant = true;
                    }
                    // While flying, every visible object passes this test, so flight can move the
                    // player up or down without stairs.
                    if (!aBouge && objet.getVisible() && (objet.getModele()
                            .compareTo("trou") == 0
                            || objet.getModele().compareTo("standardstairUP") == 0
                            || objet.getModele().compareTo("standardstairDOWN") == 0
                            || this.getVolant())) {
                        // MONTER
                        if (((objet.getModele().compareTo("standardstairUP") == 0) || (this
                                .getVolant() && !unPlafond)) && ordreString
                                .compareTo("monter") == 0) {
                            this.message("Vous montez", false);
                            this.message("You go up", true);
                            if (monde.jeuPan.leJeu.sonsBol && !(this.getVolant())) {
                                (new ThreadSon("./sons/upstairs.wav", 0.0f))
                                        .start();
                            }
                            testerCompteurRapidite();
                            panJeu.demandePAUSE_VOYAGE(false, 0, true);
                            aBouge = true;
                        }
                        if (((objet.getModele().compareTo("trou") == 0
                                || objet.getModele()
                                .compareTo("standardstairDOWN") == 0)
                                || (objet.getClassId() == 11 && (this
                                .getVolant()))) && ordreString.compareTo("descendre") == 0) {
                            // DESCENDRE
                            this.message("Vous descendez", false);
                            this.message("You go down", true);
                            if (monde.jeuPan.leJeu.sonsBol && !(this.getVolant())) {
                                (new ThreadSon("./sons/upstairs.wav", 0.0f))
                                        .start();
                            }
                            testerCompteurRapidite();
                            panJeu.demandePAUSE_VOYAGE(false, 0, false);
                            aBouge = true;
                        }
                    }
                } catch (NoSuchElementException exc) {
                }
            }
        }
    }

    public void analyseDuSol_AFFICH() {
        //AFFICHE LE NOM UNIQUEMENT
        this.messageOnGround("Au sol : ", false);
        this.messageOnGround("Ground : ", true);

        int nbrObjets = 0;

        if (!(monde.grille[this.getCooX()][this.getCooY()].isEmpty())) {
            for (int i = 0; i < monde.grille[this.getCooX()][this.getCooY()]
                    .size(); i++) {
                try {
                    Entite objet = (Entite) monde
                            .grille[this.getCooX()][this.getCooY()].get(i);
                    if (!(objet.isClassId(10)) && !(objet.isClassId(11))
                            && !(objet.isClassId(12)) && !(objet.isClassId(150))) {
                        nbrObjets++;

                        String brkStr = "";
                        String brkStrE = "";
                        if (objet.getCasse() && !objet.isCreatureId()) {
                            brkStr = " (cassé) ";
                            brkStrE = " (broken) ";
                        }

                        // Objects whose weight equals 100000000 are shown without a weight. Gold
                        // shows its quantity, and identified objects with a non-empty true name
                        // show that name.
                        if (objet.getPoids() != 100000000) {
                            if (objet.isClassId(73)) {
                                this.messageOnGround(
                                        "Au sol : " + objet.getNom() + "  #: " + objet
                                                .getQuantiteOr() + "   / nbr objets" + nbrObjets,
                                        false);
                                this.messageOnGround(
                                        "Ground : " + objet.getNomE() + "  #: " + objet
                                                .getQuantiteOr() + "   / items nbr" + nbrObjets,
                                        true);
                            } else if (objet.getIdentified() && objet.getTrueName()
                                    .compareTo("") != 0) {
                                this.messageOnGround(
                                        "Au sol : " + objet.getTrueName() + "  Poids:"
                                                + objet.getPoids() + brkStr + "   / nbr objets"
                                                + nbrObjets, false);
                                this.messageOnGround(
                                        "Ground : " + objet.getTrueNameE() + "  Wt:"
                                                + objet.getPoids() + brkStrE + "   / items nbr"
                                                + nbrObjets, true);
                            } else {
                                this.messageOnGround(
                                        "Au sol : " + objet.getNom() + "  Poids:" + objet
                                                .getPoids() + brkStr + "   / nbr objets" + nbrObjets,
                                        false);
                                this.messageOnGround(
                                        "Ground : " + objet.getNomE() + "  Wt:" + objet
                                                .getPoids() + brkStrE + "   / items nbr" + nbrObjets,
                                        true);
                            }
                        } else {
                            if (objet.getIdentified() && objet.getTrueName().compareTo("")
                                    != 0) {
                                this.messageOnGround(
                                        "Au sol : " + objet.getTrueName() + brkStr
                                                + "   / nbr objets" + nbrObjets, false);
                                this.messageOnGround(
                                        "Ground : " + objet.getTrueNameE() + brkStrE
                                                + "   / items nbr" + nbrObjets, true);
                            } else {
                                this.messageOnGround(
                                        "Au sol : " + objet.getNom() + brkStr
                                                + "   / nbr objets" + nbrObjets, false);
                                this.messageOnGround(
                                        "Ground : " + objet.getNomE() + brkStrE
                                                + "   / items nbr" + nbrObjets, true);
                            }
                        }
                    }
                } catch (NoSuchElementException exc) {
                }
            }
        }
    }

    public void analyseDuSol(int xAct, int yAct) {
        // Runs at the end of every tick. It sets estDehors, handles traps on the cell, and selects
        // the step sounds: getBruitagPas 1 chooses step1 and step2, 2 chooses pas_dur1 and
        // pas_dur2, and other values keep the current pair.
        estDehors = true;

        if (!(monde.grille[xAct][yAct].isEmpty())) {
            for (int i = 0; i < monde.grille[xAct][yAct].size(); i++) {

                try {
                    Entite objet = (Entite) monde.grille[xAct][yAct].get(i);
                    if (objet.isClassId(12) && objet.getInterieur()) {
                        estDehors = false;
                    }
                    if (objet.isClassId(90)) {
                        // A trap is handled on every tick the player stands on it without flying
                        // or passing walls; declencheurPiege decides what happens.
                        if (!this.getVolant() && !this.getPasseMuraille()) {
                            monde.declencheurPiege(this, objet, xAct, yAct);
                        }
                    }
                    // Changer le bruit de pas selon la tuile sur laquelle le personnage est
                    // dessus
                    if (objet.getBruitagPas() == 1) {
                        pas1 = "./sons/step1.wav";
                        pas2 = "./sons/step2.wav";
                    }
                    if (objet.getBruitagPas() == 2) {
                        pas1 = "./sons/pas_dur1.wav";
                        pas2 = "./sons/pas_dur2.wav";
                    }
                } catch (NoSuchElementException exc) {
                }
            }
        }
    }

    public void actionSurCible(Entite outil, Point targetPoint) {
        // reception d'une cible (targetPoint) donnee par le joueur
        // La cible peut etre un humain, une porte, caisse, pile d'objets,
        // obstacle, etc....

        if (ordreString.compareTo("com") == 0) {
            // Orders that only forward come first: talk, directional drop, throw, magic missile
            // and activate. Then every object of the target cell is scanned for the trap, lock,
            // open/close, break and kick orders, acting once per qualifying object. Digging is
            // decided after the scan from the presence flags.
            System.out.println("COM");
            // Lister les creatures a proximité
            Vector vect = new Vector(this.chercheEntiteXY(4, 0, null, (int) targetPoint
                    .getX(), (int) targetPoint.getY()));
            panJeu.demandeSelecteur(
                    "#### Choisisser quelqu'un à qui parler #### (ESC: annuler)",
                    "#### Select someone to talk to #### (ESC:cancel)", vect, null, null,
                    null, true, false);
        }

        if (ordreString.compareTo("directionaldrop") == 0) {
            // outil is the item being dropped. It lands on the target cell and leaves the
            // inventory, the light rescan runs, and one tick is spent.
            if (!(outil.getEquiped())) {
                this.message("Vous deposez: " + outil.getNom(), false);
                this.message("You drop: " + outil.getNomE(), true);

                monde.grille[(int) (targetPoint.getX())][(int) (targetPoint.getY())]
                        .add(outil);
                outil.setCooX((int) (targetPoint.getX()));
                outil.setCooY((int) (targetPoint.getY()));
                equipementVect.remove(outil);

                monde.miseAJourResumeStatsPanel();

                if (monde.jeuPan.leJeu.sonsBol) {
                    (new ThreadSon("./sons/drop.wav", 0.0f)).start();
                }

                int ec = this.getVueInitiale();
                // Verif objet emittant de la lumiere
                if (!equipementVect.isEmpty()) {
                    Enumeration e = equipementVect.elements();
                    while (e.hasMoreElements()) {
                        try {
                            Entite objet = (Entite) e.nextElement();
                            if (objet.getAlume()) {
                                if (objet.getEclairage() >= ec) {
                                    ec = objet.getEclairage();
                                }
                            }
                        } catch (NoSuchElementException exc) {
                        }
                    }
                }
                this.setVue(ec);
                testerCompteurRapidite();
            } else {
                this.message("Impossible, cet objet est equipe", false);
                this.message("You cant, it s equipped", true);
            }
        }

        if (ordreString.compareTo("lancer") == 0) {

            this.lancerObjet_CIBLEUR(outil, (int) targetPoint.getX(), (int) targetPoint
                    .getY(), this.getCooX(), this.getCooY());
        }

        if (ordreString.compareTo("magicMissile") == 0) {

            this.tirMagique_CIBLEUR(outil, (int) targetPoint.getX(), (int) targetPoint
                    .getY(), this.getCooX(), this.getCooY());
        }

        if (ordreString.compareTo("activer") == 0) {
            // Choix d'objets à activer
            ArrayList listFiltres = new ArrayList();
            // activer only opens a list of class 20 objects at the target; the toggle happens in
            // retourDeSelectionAuSol.
            listFiltres.add(new Integer(20)); // Activable
            panJeu.demandeSelecteur(
                    "#### Choisisser quelque chose à activer #### (ESC: annuler)",
                    "#### Select something to activate #### (ESC:cancel)",
                    this.chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR((int) targetPoint
                            .getX(), (int) targetPoint.getY()), null, listFiltres, null, true,
                    false);
        }

        // **** Test preliminaire ****
        boolean presenceMur = false;
        boolean presenceTrou = false;
        boolean presencePiege = false;

        if (!(monde.grille[(int) targetPoint
                .getX()][(int) targetPoint.getY()].isEmpty())) {
            for (int i = 0; i < monde.grille[(int) targetPoint.getX()][(int) targetPoint
                    .getY()].size(); i++) {
                try {

                    // objetCible is the object in hand, but the wall test also searches the whole
                    // cell, so any class 30 or class 140 object there sets presenceMur on every
                    // pass.
                    objetCible = (Entite) monde
                            .grille[(int) targetPoint.getX()][(int) targetPoint.getY()]
                            .get(i);

                    // Test si il y a déjà un mur ou obstacle
                    if (this.chercheEntiteBool(0, 30, null, (int) targetPoint
                            .getX(), (int) targetPoint.getY()) || this
                            .chercheEntiteBool(0, 140, null, (int) targetPoint
                                    .getX(), (int) targetPoint.getY())
                            || objetCible.isObstacleId()) {
                        presenceMur = true;
                    }

                    // A hole (model trou) is recorded on its own and is not counted as a trap
                    // below.
                    if (objetCible.getModele().compareTo("trou") == 0) {
                        presenceTrou = true;
                    }

                    // Test si il y a un piege (mais pas trou)
                    if (objetCible.isClassId(90)
                            && objetCible.getModele().compareTo("trou") != 0) {
                        presencePiege = true;

                        // Digging onto a trap sets it off, and the dig is then refused below.
                        if (ordreString.compareTo("creuser") == 0) // le joueur creuse =>
                        // déclenchement
                        {
                            objetCible.effetPiege(this, monde, objetCible.getCooX(),
                                    objetCible.getCooY());
                        }
                    }

                    // ---------------------------------------------
                    // Activer un piege
                    if (ordreString.compareTo("trapUntrap") == 0) {
                        // Same disarm roll as for a carried trap, except that a critical failure
                        // fires the trap at the player's position while it stays on the map. Two
                        // ticks for any visible class 90 object.
                        if ((objetCible.getVisible())) {
                            if (objetCible.isClassId(90)) {
                                if (!(objetCible.getCasse())) {
                                    if ((objetCible.getActifPiege())) {
                                        this.message("Complexite " + objetCible
                                                .getComplexitePiege(), false);
                                        this.message("Complexity " + objetCible
                                                .getComplexitePiege(), true);

                                        int de = Resolution.roll();
                                        int result = de * pieges;
                                        int finalResult = result - objetCible
                                                .getComplexitePiege();

                                        this.message("Votre jet final " + finalResult,
                                                false);
                                        this.message("Final roll " + finalResult, true);

                                        if (finalResult >= 0) {
                                            if (monde.jeuPan.leJeu.sonsBol) {
                                                (new ThreadSon("./sons/unlock.wav",
                                                        0.0f)).start();
                                            }
                                            this.message("Vous le desactivez",
                                                    false);
                                            this.message("Successfull untrap", true);

                                            objetCible.setActifPiege(false);
                                        } else if (finalResult > -30 && de != 2) {
                                            if (monde.jeuPan.leJeu.sonsBol) {
                                                (new ThreadSon("./sons/step4.wav",
                                                        0.0f)).start();
                                            }
                                            // Echec sans que le piege se declenche
                                            this.message("Rate", false);
                                            this.message("Failure", true);
                                        } else {
                                            this.message("Attention, il se declenche !",
                                                    false);
                                            this.message("It s triggered !", true);

                                            objetCible.effetPiege(this, monde,
                                                    this.getCooX(), this.getCooY());
                                        }
                                    } else {
                                        this.message("Vous l activez", false);
                                        this.message("You activate it", true);
                                        objetCible.setActifPiege(true);
                                    }
                                } else {
                                    this.message("Impossible c est casse", false);
                                    this.message("You cant, it s broken", true);
                                }
                                // Dans tous les cas
                                testerCompteurRapidite();
                                testerCompteurRapidite();
                            }
                        }
                    }

                    // -----------------------------------------------
                    // Crocheter une porte ou caisse
                    if (ordreString.compareTo("crocheter") == 0) {
                        // Only visible, lockable doors and containers can be picked;
                        // crocheterCible spends the time.
                        if ((objetCible.getVisible()) && objetCible
                                .getVerrouillable()) {
                            if (objetCible.isClassId(140) || objetCible.isClassId(120)) {
                                this.crocheterCible(outil, objetCible, (int) targetPoint
                                        .getX(), (int) targetPoint.getY());
                            }
                        }
                    }
                    // -----------------------------------------------
                    // Ouverture OU Fermeture porte / caisse (close / open)
                    if (ordreString.compareTo("open") == 0
                            || ordreString.compareTo("close") == 0) {
                        // Opening goes through ouvertureGate; closing also requires the target to
                        // be lockable.
                        if ((objetCible.getVisible())) {
                            if (objetCible.isClassId(140) || objetCible.isClassId(120)) {
                                // open
                                if (ordreString.compareTo("open") == 0) {
                                    this.ouvertureGate(objetCible);
                                }
                                // close
                                if (ordreString.compareTo("close") == 0 && objetCible
                                        .getVerrouillable()) {
                                    this.fermetureGate(objetCible);
                                }
                            }
                        }
                    }

                    // -----------------------------------------------
                    // Casser qqh(porte,creature,objet,obstacle...)
                    if (ordreString.compareTo("casser") == 0) {
                        // Breaking and kicking skip classes 10, 11 and 12, and run with one tick
                        // for every other object in the cell.
                        if (!objetCible.isClassId(10) && !objetCible
                                .isClassId(11) && !objetCible.isClassId(12)) {

                            monde.casserCible(outil, this, objetCible, (int) targetPoint
                                            .getX(),
                                    (int) targetPoint.getY());

                            testerCompteurRapidite();
                        }
                    }
                    // -----------------------------------------------
                    // Kicker qqh(porte,creature,objet,obstacle...)
                    if (ordreString.compareTo("kick") == 0) {
                        if (!objetCible.isClassId(10) && !objetCible
                                .isClassId(11) && !objetCible.isClassId(12)) {

                            monde.kickerCible(this, objetCible, (int) targetPoint
                                            .getX(),
                                    (int) targetPoint.getY());

                            testerCompteurRapidite();
                        }
                    }
                } // FIN FOR i TRY CATCH
                catch (NoSuchElementException exc) {
                }
            }
        }
        // -----------------------------------------------
        // REFUS SI UN CREUSAGE NE PEUT PAS ETRE FAIT
        if (ordreString.compareTo("creuser") == 0 && presenceMur == true) {
            // These refusals can stack on one cell, and any of them prevents digging.
            this.message(
                    "You'd better use a pick to break that obstacle...", true);
            this.message(
                    "Il vaudrait mieux utiliser une pioche sur cet obstacle...", false);
        }

        if (ordreString.compareTo("creuser") == 0 && presenceTrou == true) {
            this.message("Il y a déjà un trou.", false);
            this.message("A hole is already here.", true);
        }

        if (ordreString.compareTo("creuser") == 0 && presencePiege == true) {
            this.message("Ne creusez pas là, il y a un piège !", false);
            this.message("Do not dig here, there is a trap !.", true);
        }

        // -----------------------------------------------
        // VALIDATION CREUSAGE
        if (ordreString.compareTo("creuser") == 0 && presenceMur == false
                && presenceTrou == false && presencePiege == false) {
            // Digging is a long action: four ticks before the hole is placed and one after, five
            // in all.
            boolean peutPlacer = true;

            // Action longue
            testerCompteurRapidite();
            testerCompteurRapidite();
            testerCompteurRapidite();

            testerCompteurRapidite();
            if (monde.jeuPan.leJeu.sonsBol) {
                (new ThreadSon("./sons/dig.wav", 0.0f)).start();
            }

            for (int i = 0; i < monde.grille[(int) targetPoint
                    .getX()][(int) targetPoint.getY()].size(); i++) {
                // TEST si il y a une tombe
                try {
                    objetCible = (Entite) monde
                            .grille[(int) targetPoint.getX()][(int) targetPoint.getY()]
                            .get(i);

                    // A tombstone yields a skeleton only when no class 159 entity is in the cell
                    // yet. A tombstone or a trap in the cell prevents the hole in every case.
                    if (!this.chercheEntiteBool(0, 159, null, (int) targetPoint
                            .getX(), (int) targetPoint.getY())) {
                        // S'il y a une tombe et pas encore de squelette,
                        // un squelette est deterre
                        if (objetCible.getModele().compareTo("standardpierretombale")
                                == 0) {
                            UndeadCategory skel = new UndeadCategory(monde,
                                    true, "lesser skeleton", "Un squelette",
                                    "A skeleton", false, "Creature", true,
                                    "./images/creatures/undead/funkysquelette.gif",
                                    "./images/creatures/bones.gif",
                                    "./sons/gravel.wav");
                            skel.setCooX((int) targetPoint.getX());
                            skel.setCooY((int) targetPoint.getY());

                            monde.grille[(int) targetPoint
                                    .getX()][(int) targetPoint.getY()].add(skel);

                            this.message("Vous deterrez un squelette", false);
                            this.message("You find a skeleton", true);

                            peutPlacer = false;
                        }
                    }
                    if (objetCible.getModele()
                            .compareTo("standardpierretombale") == 0) {
                        peutPlacer = false;
                    }
                    if (objetCible.isClassId(90)) {
                        peutPlacer = false;
                    }
                } catch (NoSuchElementException exc) {

                }
            }

            // The new hole is a Piege of model trou whose fourth argument is a roll times
            // piegesLvl.
            if (peutPlacer) // Test finale
            {
                // AJOUT TROU AU SOL
                monde.grille[(int) targetPoint
                        .getX()][(int) targetPoint.getY()].add(
                        new Piege(monde, false, 0, (Resolution.roll())
                                * piegesLvl, true, 0, false, "trou", "Un trou",
                                "A hole", "Piege", true, "./images/pieges/trou.gif",
                                "./sons/fall_down_level.wav"));
                this.message("You dig", true);
                this.message("Vous creusez", false);
            }

            // Diminution durabilité
            outil
                    .setStructureMat(
                            outil.getStructureMat() - 50 - this.getIndexTerrainZ());
            // Each dig removes 50 plus indexTerrainZ from the tool's structure, even when no hole
            // was placed: 200 at depth 3 becomes 147. At 0 or below the tool breaks.
            if (outil.getStructureMat() <= 0) {
                outil.setCasse(monde, true);

                this.message("Your tool (" + outil.getNomE() + ") is broken", true);
                this.message("Votre outil (" + outil.getNom() + ") est cassé", false);
            }
            System.out.println("Resistance outil " + outil.getResistanceMat()
                    + " Structure outil " + outil.getStructureMat());

            testerCompteurRapidite();

        }
    }

    //TIR MAGIQUE***************************

    public void tirMagique_CIBLEUR(Entite outil, int dx, int dy, int x, int y) {
        // Centralise les calculs de tajectoire / degats pour les tirs magiques.
        monde.tirMagique_CIBLEUR(this, outil, dx, dy, x, y);
    }

    //***************************************
    //LANCER DE VRAI OBJETS
    public void lancerObjet_CIBLEUR(Entite outil, int dx, int dy, int x, int y) {
        // The world computes trajectory and effects; the player passes itself, the item, the
        // target and its own position.
        monde.lancerObjet_CIBLEUR(this, outil, dx, dy, x, y);
    }

    //****************************************
    public void removeDansEquip(Entite laSelection) {
        // Removes an unequipped item without placing it anywhere and recomputes vue; equipped
        // items are refused, and no tick is spent.
        if (!(laSelection.getEquiped())) {
            equipementVect.remove(laSelection);

            int ec = this.getVueInitiale();
            // Verif objet emittant de la lumiere
            if (!equipementVect.isEmpty()) {
                Enumeration e = equipementVect.elements();
                while (e.hasMoreElements()) {
                    try {
                        Entite objet = (Entite) e.nextElement();
                        if (objet.getAlume()) {
                            if (objet.getEclairage() >= ec) {
                                ec = objet.getEclairage();
                            }
                        }
                    } catch (NoSuchElementException exc) {
                    }
                }
            }
            this.setVue(ec);
            monde.miseAJourResumeStatsPanel();
        } else {
            this.message("Impossible, cet objet est equipe", false);
            this.message("You cant, it s equipped", true);
        }
    }

    public void ouvertureGate(Entite gateTarget) {
        // Opens an unbroken, unlocked door or container, and makes noise only if it was closed.
        // Under the "loot" order an opened container goes straight to the transfer panel. When
        // locked and a pickingtools item is carried, the order becomes "apply" and the tool list
        // is offered. Any unbroken target costs one tick, locked or not.
        if (!(gateTarget.getCasse())) {
            if (gateTarget.getUnlocked()) {
                if (!(gateTarget.getOuvert())) {
                    gateTarget.bruit(monde);
                }
                gateTarget.setOuvert(true);
                this.message("Vous ouvrez : " + gateTarget.getNom(), false);
                this.message("You open : " + gateTarget.getNomE(), true);
                if (ordreString.compareTo("loot") == 0) {
                    if (gateTarget.isClassId(120) && gateTarget.getOuvert()) {
                        // Appelle le constructeur de selection equip et sol avec le
                        // container comme parent
                        panJeu.demandeGETDROP(monde, gateTarget);
                    }
                }
            } else {
                this.message(gateTarget.getNom() + " est verrouille", false);
                this.message(gateTarget.getNomE() + " is locked", true);
                if (monde.jeuPan.leJeu.sonsBol) {
                    (new ThreadSon("./sons/step4.wav", 0.0f)).start();
                }
                if (this.compteEntiteInventaire(0, 0, "pickingtools") > 0) {
                    ordreString = "apply";
                    ArrayList listFiltres = new ArrayList();
                    listFiltres.add(new Integer(72)); // Tools
                    panJeu
                            .demandeSelecteur(
                                    "#### Vous pouvez choisir un outil de crochetage #### (ESC: annuler)",
                                    "#### You can select a pickingtool #### (ESC:cancel)",
                                    equipementVect, null, listFiltres, null, false, false);
                }
            }
            testerCompteurRapidite();
        } else {
            this.message("Impossible " + gateTarget.getNom() + " est cassé.", false);
            this.message("You cant, " + gateTarget.getNomE() + " is broken.", true);
        }
    }

    public void fermetureGate(Entite gateTarget) {
        // Closes without checking the lock, makes noise only if it was open, and costs one tick.
        if (!(gateTarget.getCasse())) {
            if (gateTarget.getOuvert()) {
                gateTarget.bruit(monde);
            }
            gateTarget.setOuvert(false);
            this.message("Vous fermez : " + gateTarget.getNom(), false);
            this.message("You close : " + gateTarget.getNomE(), true);
            testerCompteurRapidite();
        } else {
            this.message("Impossible " + gateTarget.getNom() + " est cassé.", false);
            this.message("You cant, " + gateTarget.getNomE() + " is broken.", true);
        }
    }

    public void crocheterCible(Entite outil, Entite cible, int cx, int cy) {
        // Locked: success when (crocheter + tool bonus) × roll reaches the lock complexity. A
        // result 30 or more below it damages the tool by complexity − (skill + bonus + roll) −
        // tool resistance when that is positive. For example, skill 4, bonus 1 and roll 3 give 15
        // − 50 = −35, so a tool of resistance 10 loses 50 − 8 − 10 = 32. Unlocked and closed:
        // relocked. Unlocked and open: must be closed first. Unbroken targets cost two ticks.
        if (!(cible.getCasse()))
        // Si la caisse n'est pas defonce / detruite
        {
            if (!(cible.getUnlocked())) {
                // Si la serrure n'est pas deja deverrouillee
                int jet = Resolution.roll();
                if ((crocheter + outil
                        .getBonusCrochetage()) * jet >= cible.getComplexiteSerrure()) {
                    cible.setUnlocked(true);
                    if (monde.jeuPan.leJeu.sonsBol) {
                        (new ThreadSon("./sons/unlock.wav", 0.0f)).start();
                    }
                    this.message("La serrure est deverrouillee", false);
                    this.message("You unlock it", true);
                }
                if ((crocheter + outil
                        .getBonusCrochetage()) * jet < cible.getComplexiteSerrure()) {
                    if (monde.jeuPan.leJeu.sonsBol) {
                        (new ThreadSon("./sons/step4.wav", 0.0f)).start();
                    }

                    this.message("La serrure resiste", false);
                    this.message("You fail to unlock it", true);
                }
                // Echec critique potentiel donnant des degats a l'outil
                if ((crocheter + outil
                        .getBonusCrochetage()) * jet - cible
                        .getComplexiteSerrure() <= -30) {
                    int dom = cible.getComplexiteSerrure() - (crocheter
                            + outil.getBonusCrochetage() + jet);
                    dom -= outil.getResistanceMat();
                    if (dom > 0) {
                        outil.setStructureMat(outil.getStructureMat() - dom);
                        this.message("Vous endommager vos outils de crochetage !",
                                false);
                        this.message("You are damaging your picking tools!", true);
                        if (monde.jeuPan.leJeu.sonsBol) {
                            (new ThreadSon("./sons/equip.wav", 0.0f)).start();
                        }
                    }
                }
            } else if (!(cible.getOuvert())) {
                // Si deverrouille mais non cassee, et la porte fermee
                // Le joueur reverrouille la cible
                if (monde.jeuPan.leJeu.sonsBol) {
                    (new ThreadSon("./sons/unlock.wav", 0.0f)).start();
                }
                this.message("Vous reverrouillez la serrure", false);
                this.message("You lock it", true);
                cible.setUnlocked(false);
            } else {
                this.message("Fermez la d abord", false);
                this.message("Please close it before", true);
            }

            testerCompteurRapidite();
            testerCompteurRapidite();
        } else {
            this.message("Impossible, c est casse.", false);
            this.message("You cant, it s broken.", true);
        }
    }

    public void testExperience() {
        // Leaving level n takes (n + 1) × n × 1000 xp: 2000 from level 1, 6000 from level 2. The
        // loop climbs while xp reaches the next threshold and ends one past the new level, hence
        // level − 1 below.
        int xpStep = 1000;
        // xp a avoir pour passer au niveau suivant
        xpNiveauSuivant = (niveau + 1) * niveau * xpStep;
        // xp a avoir pour commencer un niveau
        xpNiveauCourant = niveau * (niveau - 1) * xpStep;
        int xpNextTemp = xpNiveauSuivant;
        System.out.println("xpNiveauCourant " + xpNiveauCourant);
        System.out.println("xpNiveauSuivant " + xpNiveauSuivant);

        int statPts = 0;
        int skillPts = 0;
        int maxSkillDev = 0;
        int level = niveau;

        // For example, niveau 1 and xp 2500: threshold 2000 gives level 2, then 2500 ≥ 2000 gives
        // level 3 with the next threshold at 6000, and the loop stops. level − 1 = 2 > 1, so
        // niveau becomes 2.
        if (xp >= xpNiveauSuivant) {
            //tant que l xp est superieur au prochain niveau
            while (xp >= xpNextTemp) {
                //determination du prochaine target d experience
                xpNextTemp = (level + 1) * level * xpStep;
                level++; //si oui = niveau superieur
            }
        }

        // statPts, skillPts and maxSkillDev grow by 1, 5 and 1 per (level − niveau), computed
        // before niveau changes, and are stored on the panel minus 1, 5 and 1. In the example, 2,
        // 10 and 2 become 1, 5 and 1.
        if (level - 1 > niveau)
        {
            if (monde.jeuPan.leJeu.sonsBol) {
                (new ThreadSon("./sons/drain.wav", 0.0f)).start();
            }
            //recalcule bonus niveaux gagnés
            statPts = (1 * (level - niveau));
            skillPts = (5 * (level - niveau));
            maxSkillDev = (1 * (level - niveau));

            //modification du niveau
            niveau = level - 1;

            this.message("Vous passez au niveau " + niveau + " !", false);
            this.message("You rise to level " + niveau + " !", true);
            // Calcul le point auquel l'exp prochain niv est abouti

            xpNiveauSuivant = (niveau + 1) * niveau * xpStep;
            this.message(
                    "Prochain niveau a " + xpNiveauSuivant + " points d experience",
                    false);
            this.message("Next level : " + xpNiveauSuivant + " experience points",
                    true);
            monde.jeuPan.statPts = statPts - 1;
            monde.jeuPan.skillPts = skillPts - 5;
            monde.jeuPan.maxSkillDev = maxSkillDev - 1;

            // The level-up display is reset and shown, and leJeu.pause is set.
            monde.jeuPan.reinitLevelUpStats();
            monde.jeuPan.afficheLevelUpBol = true;
            monde.jeuPan.leJeu.pause = true;
            monde.jeuPan.repaint();
        }
    }

    public void message(String me, boolean l) {
        // Every message goes to the panel's message list with its language flag, where true marks
        // the English line and callers send both versions. It also asks the world to draw a round
        // separator.
        monde.jeuPan.messagesPanel.remplissageMessages(me, l);
        monde.afficherSeparateurRound = true;
    }

    public void messageOnGround(String me, boolean l) {
        // Keeps only the line in the current display language and replaces the previous ground
        // line.
        if (monde.jeuPan.lang == l) {
            monde.jeuPan.terrainPanel.onGroundStr = me;
        }
    }

    // Methode pour compter les objets dans l'inventaire
    // * * * * * * * * * * * * * * * * * * * *

    public int compteEntiteInventaire(int superClasse, int classe, String model) {

        // The criteria are exclusive, in priority order: a non-zero superClasse is the only test,
        // else a non-zero classe, else model. Invisible items never count, and each match is also
        // stored in objetTrouveDansEquip. For example, (0, 80, null) counts visible drinks, and
        // (0, 0, "pickingtools") compares models.
        int nombre = 0;
        if (!(equipementVect.isEmpty())) {
            Enumeration e = equipementVect.elements();
            while (e.hasMoreElements()) {
                try {
                    Entite objet = (Entite) e.nextElement();
                    // superClasse
                    if (objet.getVisible() && superClasse != 0) {
                        if (objet.isSuperClasseId(superClasse)) {
                            nombre++;
                            objetTrouveDansEquip = objet;
                        }
                    }
                    // Classe
                    else if (objet.getVisible() && classe != 0) {
                        if (objet.isClassId(classe)) {
                            nombre++;
                            objetTrouveDansEquip = objet;
                        }
                    }
                    // Modele
                    else if (objet.getVisible() && model != null) {
                        String strModele = objet.getModele();
                        if (strModele.compareTo(model) == 0) {
                            nombre++;
                            objetTrouveDansEquip = objet;
                        }
                    }
                } catch (NoSuchElementException exc) {
                }
            }
        }
        System.out.println("NOMBRE" + nombre);
        return nombre;
    }

    // * * * * * * * * * * * * * * * * *
    public int chercheEntiteBoolAdjacentCOMPTE(int superClasse, int classe, String model,
                                               int x, int y) {
        // Compte les entites correspondantes dans les cases adjacentes et la case
        // courante, et reference la derniere cible trouvee
        int nombre = 0;
        // Sums the eight neighbours and the centre cell, the centre last. Each call rewrites
        // xCible/yCible on a match, so a match on the centre takes precedence. x and y need a
        // neighbour on every side inside monde.grille.
        nombre = this.chercheEntiteBoolCOMPTE(superClasse, classe, model, x - 1, y)
                + this.chercheEntiteBoolCOMPTE(superClasse, classe, model, x - 1,
                y - 1) + this.chercheEntiteBoolCOMPTE(superClasse, classe, model, x,
                y - 1) + this.chercheEntiteBoolCOMPTE(superClasse, classe, model, x + 1,
                y - 1) + this.chercheEntiteBoolCOMPTE(superClasse, classe, model, x + 1,
                y) + this.chercheEntiteBoolCOMPTE(superClasse, classe, model, x + 1,
                y + 1) + this.chercheEntiteBoolCOMPTE(superClasse, classe, model, x,
                y + 1) + this.chercheEntiteBoolCOMPTE(superClasse, classe, model, x - 1,
                y + 1) + this.chercheEntiteBoolCOMPTE(superClasse, classe, model, x,
                y);
        return nombre;
    }

    // * * * * * * * * * * * * * * * * * * *

    public int chercheEntiteBoolCOMPTE(int superClasse, int classe, String model, int x,
                                       int y) {
        // Counts visible matches in one cell with the same exclusive criteria, and writes the cell
        // into xCible/yCible on each match.
        int nombre = 0;
        if (!(monde.grille[x][y].isEmpty())) {
            for (int i = 0; i < monde.grille[x][y].size(); i++) {
                try {
                    Entite objet = (Entite) monde.grille[x][y].get(i);

                    // superClasse
                    if (objet.getVisible() && superClasse != 0) {

                        if (objet.isSuperClasseId(superClasse)) {

                            nombre++;
                            xCible = x;
                            yCible = y;
                        }
                    }
                    // Classe
                    else if (objet.getVisible() && classe != 0) {

                        if (objet.isClassId(classe)) {

                            nombre++;
                            xCible = x;
                            yCible = y;
                        }
                    }
                    // Modele
                    else if (objet.getVisible() && model != null) {

                        String strModele = objet.getModele();
                        if (strModele.compareTo(model) == 0) {
                            nombre++;
                            xCible = x;
                            yCible = y;
                        }
                    }
                } catch (NoSuchElementException exc) {
                }
            }
        }
        return nombre;
    }

    public boolean chercheEntiteBool(int superClasse, int classe, String model, int x,
                                     int y) {
        // Returns at the first match and, unlike the counting helpers, ignores visibility.
        boolean resultat = false;
        if (!(monde.grille[x][y].isEmpty())) {
            for (int i = 0; i < monde.grille[x][y].size(); i++) {
                try {
                    Entite objet = (Entite) monde.grille[x][y].get(i);

                    // superClasse
                    if (superClasse != 0) {
                        if (objet.isSuperClasseId(superClasse)) {
                            resultat = true;
                            return resultat;
                        }
                    }
                    // Classe
                    else if (classe != 0) {
                        if (objet.isClassId(classe)) {
                            resultat = true;
                            return resultat;
                        }
                    }
                    // Modele
                    else if (model != null) {
                        String strModele = objet.getModele();
                        if (strModele.compareTo(model) == 0) {
                            resultat = true;
                            return resultat;
                        }
                    }
                } catch (NoSuchElementException exc) {
                }
            }
        }
        return resultat;
    }

    // *** *** ***** * * * **** ** ** ** ** ** * * * * ** ***
    public ArrayList chercheEntiteXY(int superClasse, int classe, String model, int x,
                                     int y) {
        // Returns every match in one cell, visible or not, in cell order, or an empty list when
        // there is none.
        ArrayList listeTrouvesStr = new ArrayList(); // ou vector
        if (!(monde.grille[x][y].isEmpty())) {
            for (int i = 0; i < monde.grille[x][y].size(); i++) {
                try {
                    Entite objet = (Entite) monde.grille[x][y].get(i);

                    // superClasse
                    if (superClasse != 0) {
                        if (objet.isSuperClasseId(superClasse)) {
                            listeTrouvesStr.add(objet);
                        }
                    }
                    // Classe
                    else if (classe != 0) {
                        if (objet.isClassId(classe)) {
                            listeTrouvesStr.add(objet);
                        }
                    }
                    // Modele
                    else if (model != null) {
                        String strModele = objet.getModele();
                        if (strModele.compareTo(model) == 0) {
                            listeTrouvesStr.add(objet);
                        }
                    }
                } catch (NoSuchElementException exc) {
                }
            }
        }
        return listeTrouvesStr;
    }

    // * * * * *
    public Vector chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(int x, int y) {
        // Everything in the cell except classes 10, 11, 12 and the player's class 150, as a Vector
        // for the selectors.
        Vector listeTrouvesStr = new Vector();
        if (!(monde.grille[x][y].isEmpty())) {
            for (int i = 0; i < monde.grille[x][y].size(); i++) {
                try {
                    Entite objet = (Entite) monde.grille[x][y].get(i);

                    // Classe
                    if (!(objet.isClassId(10)) && !(objet.isClassId(11))
                            && !(objet.isClassId(12)) && !(objet.isClassId(150))) {
                        listeTrouvesStr.add(objet);
                    }
                } catch (NoSuchElementException exc) {
                }
            }
        }
        return listeTrouvesStr;
    }

    // * * * * *
    public ArrayList chercheEntiteXY_TOUT_SAUF_BASIQUES(int x, int y) {
        // Same filter as the Vector version, returned as an ArrayList; callers here only test its
        // size.
        ArrayList listeTrouvesStr = new ArrayList();
        if (!(monde.grille[x][y].isEmpty())) {
            for (int i = 0; i < monde.grille[x][y].size(); i++) {
                try {
                    Entite objet = (Entite) monde.grille[x][y].get(i);

                    // Classe
                    if (!(objet.isClassId(10)) && !(objet.isClassId(11))
                            && !(objet.isClassId(12)) && !(objet.isClassId(150))) {
                        listeTrouvesStr.add(objet);
                    }
                } catch (NoSuchElementException exc) {
                }
            }
        }
        return listeTrouvesStr;
    }

    // * * * * ** * * * * ***
    public ArrayList chercheEntites(int superClasse, int classe, String model) {
        // Whole-map version of chercheEntiteXY. It visits all tailleGrille × tailleGrille cells,
        // column by column in x, so its cost grows with the square of the grid size.
        ArrayList listeTrouvesStr = new ArrayList(); // ou vector
        for (int x = 0; x < monde.tailleGrille; x++) {
            for (int y = 0; y < monde.tailleGrille; y++) {
                if (!(monde.grille[x][y].isEmpty())) {
                    for (int i = 0; i < monde.grille[x][y].size(); i++) {
                        try {
                            Entite objet = (Entite) monde.grille[x][y].get(i);

                            // superClasse
                            if (superClasse != 0) {
                                if (objet.isSuperClasseId(superClasse)) {
                                    listeTrouvesStr.add(objet);
                                }
                            }
                            // Classe
                            else if (classe != 0) {
                                if (objet.isClassId(classe)) {
                                    listeTrouvesStr.add(objet);
                                }
                            }
                            // Modele
                            else if (model != null) {
                                String strModele = objet.getModele();
                                if (strModele.compareTo(model) == 0) {
                                    listeTrouvesStr.add(objet);
                                }
                            }
                        } catch (NoSuchElementException exc) {
                        }
                    }
                }
            }
        }
        return listeTrouvesStr;
    }
}
