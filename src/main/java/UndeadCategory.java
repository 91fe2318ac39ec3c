/*
 * Creates an undead creature: it sets class 159, adds class 150 as a hereditary enemy when
 * hostile, and gives "lesser skeleton" fixed stats; eating its corpse only lowers hunger by its
 * weight.
 */
import java.awt.Color;

/**
 * Creature species class for the undead, class id 159. Only "lesser skeleton" has a preset.
 */
public class UndeadCategory extends Creature
{
public UndeadCategory(Monde world, boolean mort,String espece,String nom,String nomE,boolean hostiliteBol,String typeObjet,boolean visible,String tileStr,String tileStrMort, String cri)
	{ super(world, mort,espece,nom, nomE,hostiliteBol,typeObjet,visible,tileStr, tileStrMort, cri);
	this.setClassId(159);//ID pour UndeadCategory
		// Only a hostile undead gets class 150 added to its hereditary enemies.
		if(hostiliteBol==true){getEnnemiHereditairesAL().add(Integer.valueOf(150));}
		if(getEspece().compareTo("lesser skeleton")==0){
		this.setNiveau(2);
		this.setForce(5);
		this.setDexterite(4);
		this.setIntelligence(1);
		this.setConstitution(3);
		// Constitution 3 gives 60 maximum hit points, and current hit points start full.
		this.setMaxHitPts(20*this.getConstitution());
		this.setCurrentHitPts(getMaxHitPts());
		this.setVue(4);
		this.setRapidite(1);
		this.setPoids(20);
		this.setPrioriteInitiale(1);
		this.setPriorite(this.getPrioriteInitiale());
		this.setVolant(false);
		// This runs only after every stat above has been set.
		this.miseAJourCREATURE();
		this.setCharAscii("s");
		this.setColAscii(Color.lightGray);
		}
	}

@Override
public void effetNourriture(Personnage perso)
	{perso.setFaim(Math.max(0,perso.getFaim()-getPoids()*5));
	perso.message("Des os...(diminution de "+(getPoids()*5)+" points de faim)",false);
	perso.message("Bones...(you lose "+(getPoids()*5)+" hunger points)",true);
	}
}
