/*
 * Builds weapon items. The constructor sets the weapon class id and the weapon flag. It then
 * matches the model string against a fixed table of weapon kinds and fills in attack bonus,
 * weight, thrown damage, material resistance and structure, French and English true names, and the
 * ASCII glyph, each scaled by the magic bonus. The item level is then set equal to the attack
 * bonus, which the trade code multiplies into prices. cloneArme builds a plain longsword and
 * overwrites its fields through the setters with this weapon's current values.
 */
import java.awt.Color;

public class Arme extends Objet {

@Override
public Arme cloneArme()
{
	Arme leClone= new Arme(false,"longsword","Une epee longue","Longsword",0,"Objet",true,"./images/weapons/longSword.gif");

	leClone.setMagicBonus(getMagicBonus());
	leClone.setNiveau(getNiveau());
	leClone.setBonusAtk(getBonusAtk());
	leClone.setPoids(getPoids());
	leClone.setMissileDmg(getMissileDmg());
	leClone.setResistanceMat(getResistanceMat());
	leClone.setStructureMat(getStructureMat());
	leClone.setTrueNames(getTrueName(),getTrueNameE());
	leClone.setModele(getModele());
	leClone.setNom(getNom());
	leClone.setNomE(getNomE());
	leClone.setCasse(null,getCasse());
        leClone.setTypeObjet(getTypeObjet());
        leClone.setVisible(getVisible());
        leClone.setTileStr(getTileStr());
        leClone.setTileStrCasse(getTileStrCasse());
	leClone.setColAscii(getColAscii());
	leClone.setCharAscii(getCharAscii());
	leClone.setCursed(getCursed());
	leClone.setUseAsWeapon(getUseAsWeapon());
	return leClone;
}
public Arme(boolean casse,String modele,String nom,String nomE,int bonusMagic,String typeObjet,boolean visible,String tileStr)
{
  super(casse,modele,nom,nomE,bonusMagic,typeObjet,visible,tileStr);

  // Class id 70 is how other code recognises a weapon; for example, Commerce.vendre unequips items
  // with this id through equiperUneArme.
  setClassId(70);
  setUseAsWeapon(true);
  setMagicBonus(bonusMagic);

// Each branch is picked by exact, case-sensitive equality of the model string, and at most one can
// match. For an unknown model none of them runs, so none of these stats are set here.
if (getModele().compareTo("fourche") == 0)   {	setBonusAtk(4 + bonusMagic);
		      				setPoids(6);
						// For most models, thrown damage is half the weight, truncated, plus the
						// magic bonus: a fork +1 gets (int)(6*.5)+1 = 4.
						setMissileDmg((int)(getPoids() * .5) + bonusMagic);
						// Resistance and structure grow by 20 per point of magic bonus, so a
						// negative bonus lowers them: a fork -1 gets 30 and 60.
						setResistanceMat(50 + (bonusMagic*20));
						setStructureMat(80 + (bonusMagic*20));
						setTrueNames("Fourche +"+bonusMagic,"Fork +"+bonusMagic);
 						setCharAscii(")");setColAscii(Color.white);}
if (getModele().compareTo("longsword") == 0) {   setBonusAtk(4 + bonusMagic);
		      				 setPoids(3);
						 setMissileDmg((int)(getPoids() * .5) + bonusMagic);
						 setResistanceMat(70 + (bonusMagic*20));
						 setStructureMat(100 + (bonusMagic*20));
						 setTrueNames("Epee longue +"+bonusMagic,"LongSword +"+bonusMagic)	;
 						 setCharAscii(")");setColAscii(Color.white);}
if (getModele().compareTo("dagger") == 0)  {  setBonusAtk(3 + bonusMagic);
		      			      setPoids(1);
					              // Dagger, short axe and short sword use a fixed thrown-damage
					              // base instead of one derived from weight.
					              setMissileDmg(3 + bonusMagic);
						      setResistanceMat(70 + (bonusMagic*20));
						      setStructureMat(60 + (bonusMagic*20));
						      setTrueNames("Dague +"+bonusMagic,"Dagger +"+bonusMagic)	    ;
 						      setCharAscii(")");setColAscii(Color.white);}
if (getModele().compareTo("battleaxe") == 0) {setBonusAtk(6 + bonusMagic);
		      				setPoids(10);
						setMissileDmg((int)(getPoids() * .5) + bonusMagic);
						setResistanceMat(100 + (bonusMagic*20));
						setStructureMat(160 + (bonusMagic*20));
						setTrueNames("Hache de guerre +"+bonusMagic,"BattleAxe +"+bonusMagic);
 						setCharAscii(")");setColAscii(Color.white);}
if (getModele().compareTo("flail") == 0)     {setBonusAtk(5 + bonusMagic);
		      			 	      setPoids(8);
					 	      setMissileDmg((int)(getPoids() * .5) + bonusMagic);
						      setResistanceMat(70 + (bonusMagic*20));
						      setStructureMat(120 + (bonusMagic*20));
						      setTrueNames("Fleau +"+bonusMagic,"Flail +"+bonusMagic);
 						      setCharAscii(")");setColAscii(Color.white);}
if (getModele().compareTo("warhammer") == 0) {setBonusAtk(5 + bonusMagic);
		      	 			      setPoids(8);
						      setMissileDmg((int)(getPoids() * .5) + bonusMagic);
						      setResistanceMat(120 + (bonusMagic*20));
						      setStructureMat(200 + (bonusMagic*20));
						      setTrueNames("Marteau de guerre +"+bonusMagic,"WarHammer +"+bonusMagic);
 						      setCharAscii(")");setColAscii(Color.white);}
if (getModele().compareTo("mace") == 0)      {setBonusAtk(3 + bonusMagic);
		 			      setPoids(7);
					 	      setMissileDmg((int)(getPoids() * .5) + bonusMagic);
						      setResistanceMat(120 + (bonusMagic*20));
						      setStructureMat(200 + (bonusMagic*20));
						      setTrueNames("Masse d'arme +"+bonusMagic,"Mace +"+bonusMagic);
 						      setCharAscii(")");setColAscii(Color.white);}
if (getModele().compareTo("polearm") == 0)   {setBonusAtk(7 + bonusMagic);
 			 	              setPoids(15);
					      setMissileDmg((int)(getPoids() * .5) + bonusMagic);
					      setResistanceMat(80 + (bonusMagic*20));
					      setStructureMat(140 + (bonusMagic*20));
					      setTrueNames("Arme d'hast +"+bonusMagic,"Polearm +"+bonusMagic);
 					      setCharAscii(")");setColAscii(Color.white);}
if (getModele().compareTo("quarterstaff") == 0){setBonusAtk(3 + bonusMagic);
 				 	              setPoids(2);
					 	      setMissileDmg((int)(getPoids() * .5) + bonusMagic);
						      setResistanceMat(60 + (bonusMagic*20));
						      setStructureMat(100 + (bonusMagic*20));
						      setTrueNames("Baton +"+bonusMagic,"Quarterstaff +"+bonusMagic);
 						      setCharAscii(")");setColAscii(Color.white);}
if (getModele().compareTo("shortaxe") == 0)  {setBonusAtk(4 + bonusMagic);
 				 	              setPoids(2);
					              setMissileDmg(5 + bonusMagic);
						      setResistanceMat(100 + (bonusMagic*20));
						      setStructureMat(120 + (bonusMagic*20));
						      setTrueNames("Hache courte +"+bonusMagic,"Short Axe +"+bonusMagic)	;
 						      setCharAscii(")");setColAscii(Color.white);}
if (getModele().compareTo("shortsword") == 0){setBonusAtk(4 + bonusMagic);
 			                              setPoids(2);
					              setMissileDmg(2 + bonusMagic);
						      setResistanceMat(60 + (bonusMagic*20));
						      setStructureMat(80 + (bonusMagic*20));
						      setTrueNames("Epee courte +"+bonusMagic,"ShortSword +"+bonusMagic)	;
 						      setCharAscii(")");setColAscii(Color.white);}

  // Level copies the final attack bonus. A longsword +2 has attack 6 and level 6, so Commerce
  // gives it a sell base of 30 gold (before the haggling bonus) and a buy base of 60.
  setNiveau(getBonusAtk());
}
}
