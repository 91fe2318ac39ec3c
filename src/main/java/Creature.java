import java.awt.Rectangle;
import java.util.ArrayList;

/**
 * Creature: base des especes (super classe 4). Creature: base of the species (super class 4).
 * Attack and defence are derived as Personnage derives them, with the level as melee skill.
 */
public class Creature extends Entite
{
Monde monde;
private ArrayList ennemiHereditairesAL=new ArrayList();//ids des classes ennemies
private ArrayList racesHereditairesAL=new ArrayList();
private ArrayList possessionsAR=new ArrayList();//ce que la creature possede dans la zone
ArrayList objetsVusParCreature=new ArrayList();//recalcule a chaque tour du monde
private Rectangle zoneAGarder;//null: aucune zone

public Creature(Monde world, boolean mort,String espece,String nom,String nomE,boolean hostiliteBol,String typeObjet,boolean visible,String tileStr,String tileStrMort, String cri)
	{monde=world;
	setSuperClasseId(4);
	setMort(mort);
	setEspece(espece);
	setNom(nom);
	setNomE(nomE);
	setTrueNames(nom,nomE);
	setHostilite(hostiliteBol);
	setTypeObjet(typeObjet);
	setVisible(visible);
	setTileStr(tileStr);
	setTileStrMort(tileStrMort);
	setCri(cri);
	setIdentified(true);
	}

public ArrayList getEnnemiHereditairesAL(){return ennemiHereditairesAL;}
public void setEnnemiHereditairesAL(ArrayList l){ennemiHereditairesAL=l;}
public ArrayList getRacesHereditairesAL(){return racesHereditairesAL;}
public void setRacesHereditairesAL(ArrayList l){racesHereditairesAL=l;}
public ArrayList getPossessionsAR(){return possessionsAR;}
public Rectangle getZoneAGarder(){return zoneAGarder;}
public void setZoneAGarder(Rectangle z){zoneAGarder=z;}

/** Attaque et defense derivees: (niveau+dexterite+force)/3 et la dexterite. */
public void miseAJourCREATURE()
	{setBaseAtk((getNiveau()+getDexterite()+getForce())/3);
	setBaseDef(getDexterite());
	}

/** Une pile de roll()*n pieces d'or. */
public void generateGold(int n)
	{generateGold_EN_A_TOUJOURS(Resolution.roll()*n);
	}

/** Exactement n pieces d'or. */
public void generateGold_EN_A_TOUJOURS(int n)
	{Gold gold=new Gold(false,"gold","Or","Gold",0,"Objet",true,"./images/special/gold.gif");
	gold.setQuantiteOr(n);
	getEquipementVect().add(gold);
	}

@Override
public boolean estUnEnnemi(Entite e)
	{return !getMort() && ennemiHereditairesAL.contains(Integer.valueOf(e.getClassId()));
	}

public void devientEnnemiDe(Entite e,Monde monde)
	{if(!ennemiHereditairesAL.contains(Integer.valueOf(e.getClassId()))){ennemiHereditairesAL.add(Integer.valueOf(e.getClassId()));}
	}

/** Seules les especes se clonent. Only the species clone themselves. */
public Creature cloneHuman_Category(){return null;}
public Creature cloneHumanoidCategory(){return null;}

@Override
public void effetNourriture(Personnage perso)
	{perso.setFaim(Math.max(0,perso.getFaim()-getPoids()*20));
	perso.message("Vous mangez "+getNom(),false);
	perso.message("You eat "+getNomE(),true);
	}

/** Un corps qui se regenere soigne; un mort-vivant empoisonne. */
@Override
public void effetNourritureSECONDAIRE(Personnage perso)
	{if(getRegenere())
		{perso.setCurrentHitPts(perso.getMaxHitPts());
		perso.message("Vous vous sentez regenere !",false);
		perso.message("You feel regenerated !",true);
		}
	if(isClassId(159))
		{perso.setPoisonned(true);
		perso.setDureeEffetPoisonned(10);
		perso.setDegatPoisonned(2);
		perso.message("Vous etes empoisonne !",false);
		perso.message("You are poisoned !",true);
		}
	}
}
