/*
 * Builds humanoid creatures; only the "troll" species gets its own setup, with night vision,
 * regeneration, stats, gold and a healing spell. The constructor runs the superclass setup first
 * and then sets power from the resulting intelligence. cloneHumanoidCategory copies the fields
 * onto a fresh instance, sharing lists by reference. effetNourriture lowers a character's hunger
 * when this creature is eaten.
 */
import java.awt.Color;

public class HumanoidCategory extends Creature
{
/**
*HumanoidCategory: Classe Species : Categorie Creature
*HumanoidCategory: Category Creature : Species class*/

public HumanoidCategory(Monde world, boolean mort,String espece,String nom,String nomE,boolean hostiliteBol,String typeObjet,boolean visible,String tileStr,String tileStrMort, String cri) 
	{ super(world, mort,espece,nom, nomE,hostiliteBol,typeObjet,visible,tileStr, tileStrMort, cri);
	// 158 is not among the class ids that KeyEcouteurTalk_or_Trade lets talk, so a troll always
	// answers with the refusal message.
	this.setClassId(158);//ID pour HumanoidCategory;*****ID for "HumanoidCategory" class
		if(hostiliteBol==true){  getEnnemiHereditairesAL().add(Integer.valueOf(150));}//Ennemis=creatures;***Enemies= creatures
		// Any species other than "troll" keeps the Creature defaults plus the power set at the
		// end.
		if(getEspece().compareTo("troll")==0){
		this.setNightvision(true);//VOYANT
		this.setRegenere(true);//Se regenere
		this.setNiveau(7);//NIVEAU
		this.setForce(8);
		this.setDexterite(7);
		this.setIntelligence(3);
		this.setConstitution(8);
		// A troll gets 20*8 = 160 hit points.
		this.setMaxHitPts(20*this.getConstitution());
	    	this.setCurrentHitPts(getMaxHitPts());
	    	this.setVue(5);
	    	this.setRapidite(2);
	    	this.setPoids(200);
	    	this.setPrioriteInitiale(2);
		this.setPriorite(this.getPrioriteInitiale());
		this.setVolant(false);
		this.miseAJourCREATURE();
		this.setCharAscii("t");
		this.setColAscii(Color.green);
		this.generateGold(10);
		// The spell goes into the memorised-spell list, which clones share rather than copy.
		this.getMemSorts().add(new Spell("healing","Soin","Healing","./sons/magic_spell_casting.wav","./imagesGUI/sorts/soin.gif"));

		
		}//TROLL

	// The troll ends with 3*2 = 6 power.
	this.setMaxPower(this.getIntelligence()*2);
	    this.setCurrentPower(this.getMaxPower());
	}//HumanoidCategory

@Override
public HumanoidCategory cloneHumanoidCategory()
	{
	// Fixed skeleton arguments skip the troll block; the setters that follow give the clone this
	// creature's values.
	HumanoidCategory leClone=new HumanoidCategory(this.monde,false,"lesser skeleton","Un squelette","A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");
	//les listes et vecteurs sont partages par reference, pas copies
	leClone.setMemSorts(this.getMemSorts());
	leClone.setArmureEquipe(this.getArmureEquipe());
	leClone.setArmeEquipe(this.getArmeEquipe());
	leClone.setbonusAtkArme(this.getbonusAtkArme());
	leClone.setEquipementVect(this.getEquipementVect());
	leClone.setPasseMuraille(this.getPasseMuraille());
	leClone.setRegenere(this.getRegenere());
	leClone.setNightvision(this.getNightvision());
	leClone.setMaxPower(this.getMaxPower());
	leClone.setCurrentPower(this.getCurrentPower());
	
	leClone.setMort(this.getMort());
	leClone.setEspece(this.getEspece());
	leClone.setNom(this.getNom());
	leClone.setNomE(this.getNomE());
	leClone.setHostilite(this.getHostilite());
		
	leClone.setTypeObjet(this.getTypeObjet());
	leClone.setVisible(this.getVisible());
	leClone.setTileStr(this.getTileStr());
	leClone.setTileStrMort(this.getTileStrMort());
	leClone.setCri(this.getCri());
	leClone.setNiveau(this.getNiveau());
	leClone.setForce(this.getForce());
	leClone.setDexterite(this.getDexterite());
	leClone.setIntelligence(this.getIntelligence());
	leClone.setConstitution(this.getConstitution());
	leClone.setBaseAtk(this.getBaseAtk());
	leClone.setBaseDef(this.getBaseDef());

	leClone.setMaxHitPts(this.getMaxHitPts());
	leClone.setCurrentHitPts(this.getCurrentHitPts());
	leClone.setbonusDefArmure(this.getbonusDefArmure());
	leClone.setVue(this.getVue());
	leClone.setRapidite(this.getRapidite());
	leClone.setVolant(this.getVolant());
	leClone.setPoids(this.getPoids());
	leClone.setPrioriteInitiale(this.getPrioriteInitiale());
	leClone.setPriorite(this.getPriorite());
	leClone.setEnnemiHereditairesAL(this.getEnnemiHereditairesAL());
	leClone.setZoneAGarder(this.getZoneAGarder());
        leClone.setRacesHereditairesAL(this.getRacesHereditairesAL());
        leClone.setColAscii(this.getColAscii());
	leClone.setCharAscii(this.getCharAscii());
	leClone.setAquatique(this.getAquatique());
        leClone.setTerrien(this.getTerrien());
	leClone.setUneArmeEnMain(this.getUneArmeEnMain());
	leClone.setUneArmurePortee(this.getUneArmurePortee());
	return leClone;
	}//cloneHumanoidCategory

@Override
public void effetNourriture(Personnage perso)  
	{
	// A troll weighs 200, so eating one removes 4000 hunger, clamped at 0.
	if(perso.getFaim()-(this.getPoids()*20)>=0){perso.setFaim(perso.getFaim()-(this.getPoids()*20));}
	else perso.setFaim(0);
	perso.message("Plutot gouteux...(diminution de "+(this.getPoids()*20)+" points de faim)",false);
	perso.message("Weird taste...(you lose "+(this.getPoids()*20)+" hunger points)",true);
	}//effetNourriture

}//HumanoidCategory
