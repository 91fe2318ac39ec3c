/*
 * Builds armor items the same way as the weapon class: class id 71, the armor flag, then a
 * per-model table. The table covers soft leather, hard leather, mail and plate, and sets defense
 * bonus, weight, material resistance and structure, names, a spellcasting modifier and the ASCII
 * glyph, scaled by the magic bonus. The level is set to the defense bonus. cloneArmure copies the
 * current values over a freshly built soft leather armor.
 */
import java.awt.Color;

public class Armure extends Objet {

@Override
public Armure cloneArmure()
{
	Armure leClone=new Armure(false,"softleather","Armure de cuir","Soft leather armor",0,"Objet",true,"./images/armors/leatherArmor.gif");

	leClone.setMagicBonus(getMagicBonus());
	leClone.setNiveau(getNiveau());
	leClone.setBonusDef(getBonusDef());
	leClone.setPoids(getPoids());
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
	leClone.setModificateurSpellCasting(getModificateurSpellCasting());
	leClone.setColAscii(getColAscii());
	leClone.setCharAscii(getCharAscii());
	leClone.setCursed(getCursed());
	leClone.setUseAsArmor(getUseAsArmor());

	return leClone;
}

public Armure(boolean casse,String modele,String nom,String nomE,int bonusMagic,String typeObjet,boolean visible,String tileStr)
{
  super(casse,modele,nom,nomE,bonusMagic,typeObjet,visible,tileStr);

  setClassId(71);
  setUseAsArmor(true);
  setMagicBonus(bonusMagic);

// Exact string match picks the branch, and an unknown model sets none of these. The spellcasting
// modifier runs from 0 for soft leather to -3 for plate, and it is the only stat here not scaled
// by the magic bonus.
if (getModele().compareTo("softleather") == 0)  {setBonusDef(3 + bonusMagic);
		 				setPoids(7);
						setResistanceMat(50 + (bonusMagic*20));
						setStructureMat(120 + (bonusMagic*20));
						setTrueNames("Armure de cuir +"+bonusMagic,"Leather armor +"+bonusMagic)	;
                                                setModificateurSpellCasting(0);
 						setCharAscii("]");setColAscii(Color.white);}
if (getModele().compareTo("hardleather") == 0)  {setBonusDef(4 + bonusMagic);
		 			 	setPoids(9);
						setResistanceMat(60 + (bonusMagic*20));
						setStructureMat(120 + (bonusMagic*20));
						setTrueNames("Armure de cuir bouilli +"+bonusMagic,"Hard leather armor +"+bonusMagic) ;
                                                setModificateurSpellCasting(-1);
 						setCharAscii("]");setColAscii(Color.white);}
if (getModele().compareTo("mail") == 0)  {setBonusDef(6 + bonusMagic);
		 			 setPoids(15);
					 setResistanceMat(80 + (bonusMagic*20));
					 setStructureMat(200 + (bonusMagic*20));
					 setTrueNames("Cotte de mailles +"+bonusMagic,"Mail armor +"+bonusMagic) ;
                                         setModificateurSpellCasting(-2);
 					 setCharAscii("]");setColAscii(Color.white);}
if (getModele().compareTo("plate") == 0)  {setBonusDef(8 + bonusMagic);
		 			   setPoids(30);
					   setResistanceMat(80 + (bonusMagic*20));
					   setStructureMat(400 + (bonusMagic*20));
					   setTrueNames("Armure de plaques +"+bonusMagic,"Plate armor +"+bonusMagic);
                                           setModificateurSpellCasting(-3);
 					   setCharAscii("]");setColAscii(Color.white);}

  // Level equals the final defense: mail +1 has defense 7, resistance 100, structure 220 and level
  // 7.
  setNiveau(getBonusDef());
}
}
