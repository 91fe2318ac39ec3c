/*
 * Builds the human creatures ("fermier" and "marchand") and gives a merchant a stocked trade
 * chest. The constructor sets base creature data through the superclass, then fills in stats,
 * equipment and gold for a recognised species, and ends with steps that run for every human.
 * cloneHuman_Category copies the fields onto a new instance. effetNourriture lowers a character's
 * hunger when this creature is eaten. The merchant's chest is the list that
 * KeyEcouteurTalk_or_Trade offers for buying, and the talk check there accepts class id 161.
 */
import java.awt.Color;
import java.util.Enumeration;
import java.util.NoSuchElementException;

public class Human_Category extends Creature
{
/**
*Human_Category: Classe Species : Categorie Creature
*Human_Category: Category Creature : Species class*/

public Human_Category(Monde world, boolean mort,String espece,String nom,String nomE,boolean hostiliteBol,String typeObjet,boolean visible,String tileStr,String tileStrMort, String cri) 
	{ super(world, mort,espece,nom, nomE,hostiliteBol,typeObjet,visible,tileStr, tileStrMort, cri);
	// 161 is one of the class ids KeyEcouteurTalk_or_Trade accepts as able to talk, so humans can
	// be spoken to when they are not enemies.
	this.setClassId(161);//ID pour Human_Category;*****ID for "Human_Category" class
		if(hostiliteBol==true)
		{  getEnnemiHereditairesAL().add(Integer.valueOf(150));//Ennemis=creatures;***Enemies= creatures
		}
		// The species is matched exactly and case-sensitively; any other species skips both blocks
		// and keeps only the Creature defaults, the torch and the power set at the end.
		if(getEspece().compareTo("fermier")==0){
		this.setNiveau(1);
		this.setForce(6);
		this.setDexterite(5);
		this.setIntelligence(4);
		this.setConstitution(4);
		// Hit points come from constitution: 20*4 gives 80 for the farmer, and 20*40 gives 800 for
		// the merchant further down.
		this.setMaxHitPts(20*this.getConstitution());
	    	this.setCurrentHitPts(getMaxHitPts());
	    	this.setVue(5);
	    	this.setRapidite(1);
	    	this.setPoids(70);
	    	this.setPrioriteInitiale(1);
		this.setPriorite(this.getPrioriteInitiale());
		this.setVolant(false);
		this.miseAJourCREATURE();
		this.setCharAscii("@");
		this.setColAscii(new Color(184,134,11));//dorée
		this.generateGold(2);
		 // The fork is both put in the equipment list and equipped, so it is carried and wielded.
		 Arme fourche=new Arme(false,"fourche","Une fourche","Fork",0,"Objet",true,"./images/weapons/fourche.gif");
		    this.getEquipementVect().add(fourche);
		    this.setArmeEquipe(fourche);
		}
		if(getEspece().compareTo("marchand")==0){//marchand: trader
		this.setNiveau(100);
		this.setForce(37);
		this.setDexterite(27);
		this.setIntelligence(15);
		this.setConstitution(40);
		this.setMaxHitPts(20*this.getConstitution());
	    	this.setCurrentHitPts(getMaxHitPts());
	    	this.setVue(6);
	    	this.setRapidite(1);
	    	this.setPoids(70);
	    	this.setPrioriteInitiale(2);
	    	this.setPriorite(this.getPrioriteInitiale());
		 this.setbonusDefArmure(0);
		this.setVolant(false);
		this.miseAJourCREATURE();
		this.setCharAscii("@");
		this.setColAscii(Color.yellow);
		// The merchant's gold scales with the world's ipp value: an ipp of 3 gives 250*3 = 750.
		this.generateGold_EN_A_TOUJOURS(250*monde.ipp());//or du marchand: 250 fois l'IPP
	
		// The catalog is built from the same world and is used both to equip the merchant and to
		// fill the trade chest.
		Catalog cat=new Catalog(monde);//catalog
		
		cat.equiperCreatureArme(this);
		cat.equiperCreatureArmure(this);
		cat.equiperCreatureOutil(this);
		cat.equiperCreatureComestible(this);
		System.out.println("monde MARCHAND "+monde+" IPP: "+monde.ipp());
		Contenant coffreC=new Contenant(cat,monde,false,true,false,0,false,false,"coffrestandard","Un coffre","A chest",true,"./images/contenant/coffrestandardferme.gif","./images/contenant/coffrestandardouvert.gif","./sons/oldedoor_open.wav","./sons/oldedoor_close.wav");//catalog,world,ouvert,bloque,barre,pointsDeVerrouillage,deverrouillable,destructible
		//remplissage en grand nombre et rares tout de suite
		//FULL FILLING AT LARGE NUMBERS AND RARE STRAIGHT AWAY
		coffreC.fillChest(cat,monde,true,30);		
		//enlever l'or du coffre et identifier le reste
	
		if(!coffreC.getContenu().isEmpty()){
		Enumeration e=new java.util.Vector(coffreC.getContenu()).elements();//une copie: enlever l'or ne saute pas l'objet suivant
		while (e.hasMoreElements()){
		
		try{
		Entite objet=(Entite)e.nextElement();
		
		// The removal acts on the real contents list, while the loop walks the copy made above.
		if(objet.isClassId(73)){//l'or
		coffreC.getContenu().remove(objet);//enlever l'or
		System.out.println("OR ENLEVE");
		}
		// Every item left in the chest is marked identified, so the merchant's whole stock is
		// known from the start.
		objet.setIdentified(true);//identifie tous les objets
		}catch(NoSuchElementException exc){}}
			}	
		// These contents are what the buy selector in KeyEcouteurTalk_or_Trade lists.
		this.setCoffreCommerce(coffreC);//l'objet comme coffre
		this.getEquipementVect().add(coffreC);//le coffre comme objet
		}
		    // This is outside both species blocks, so every human, whatever its species, carries
		    // an unlit torch.
		    Outil torch=new Outil(false,"torche","Une torche","Torch",0,"Objet",true,"./images/outils/torche.gif");
		    torch.setAlume(false);//NON ALUME
		    this.getEquipementVect().add(torch);
	    // Power is derived after the species stats are set: the farmer gets 4*2 = 8 and the
	    // merchant 15*2 = 30.
	    this.setMaxPower(this.getIntelligence()*2);
	    this.setCurrentPower(this.getMaxPower());
	}//Human_Category

@Override
public Human_Category cloneHuman_Category()
	{
	// The clone is built with fixed skeleton arguments, so no species block runs for it; the
	// setters below overwrite those fields with this creature's values.
	Human_Category leClone=new Human_Category(this.monde,false,"lesser skeleton","Un squelette","A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");
	//les listes et vecteurs sont partages par reference, pas copies
	leClone.setMemSorts(this.getMemSorts());
	leClone.setArmureEquipe(this.getArmureEquipe());
	leClone.setArmeEquipe(this.getArmeEquipe());
	leClone.setbonusAtkArme(this.getbonusAtkArme());
	// Replacing the equipment list drops the torch that the constructor added to the clone, and
	// leaves both creatures working on one list.
	leClone.setEquipementVect(this.getEquipementVect());
	leClone.setCoffreCommerce(this.getCoffreCommerce());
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
	// The constructor's hostile flag added 150 to the clone's own enemy list; this line replaces
	// that list with the original's.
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
	}//cloneHuman_Category

@Override
public void effetNourriture(Personnage perso)
	{ if(perso.getFaim()-(this.getPoids()*20)>=0){perso.setFaim(perso.getFaim()-(this.getPoids()*20));}
	else perso.setFaim(0);
	// The same message is sent twice, with false for French and true for English.
	perso.message("Vous devriez avoir honte de manger ça...(diminution de "+(this.getPoids()*20)+" points de faim)",false);
	perso.message("How can you eat that !? Shame on you...(you lose "+(this.getPoids()*20)+" hunger points)",true);
	}//effetNourriture

}//Human_Category
