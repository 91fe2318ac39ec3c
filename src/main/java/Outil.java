import java.awt.Color;

/**
 * Outil: les outils (classe 72), une capacite par outil. Tools, one capability each: torche and
 * lanterne light, oilflask holds oil, pelle digs, marteau breaks (and is a weapon), pickingtools
 * pick locks.
 */
public class Outil extends Objet
{
public Outil(boolean casse,String modele,String nom,String nomE,int bonusMagic,String typeObjet,boolean visible,String tileStr)
{
 super(casse,modele,nom,nomE,bonusMagic,typeObjet,visible,tileStr);
 setClassId(72);
 setCharAscii("(");setColAscii(Color.orange);
 setResistanceMat(40+bonusMagic*20);
 setStructureMat(200+bonusMagic*20);
if (getModele().compareTo("torche") == 0)   {setPeutEclairer(true);setEclairage(4);setHuile(100);setMaxHuile(100);setPoids(2);setNiveau(1);}
if (getModele().compareTo("lanterne") == 0) {setPeutEclairer(true);setEclairage(6);setMaxHuile(12);setPoids(3);setNiveau(3);}
if (getModele().compareTo("oilflask") == 0) {setHuile(10);setMaxHuile(10);setPoids(1);setNiveau(1);}
if (getModele().compareTo("pelle") == 0)    {setPeutCreuser(true);setPoids(5);setNiveau(2);}
if (getModele().compareTo("marteau") == 0)  {setPeutCasser(true);setUseAsWeapon(true);setBonusAtk(3+bonusMagic);setMissileDmg(2+bonusMagic);setPoids(4);setNiveau(3);}
if (getModele().compareTo("pickingtools") == 0){setPeutCrocheter(true);setBonusCrochetage(2+bonusMagic);setPoids(1);setNiveau(3);setResistanceMat(20);}
}
}
