/*
 * Prices and carries out trades between the player and a merchant. Values come from the item's
 * level, cut to a third when broken, and from the player's haggling level. Merchant gold is held
 * as Gold items (class id 73) in the merchant's equipment. vendre, acheter and identify each check
 * funds, move gold on both sides through setOrMarchand and setOr, then move the item or mark it
 * identified. Each posts English and French messages, then refreshes the stats panel and reopens
 * the trade dialog.
 */
import java.util.Enumeration;
import java.util.NoSuchElementException;

public class Commerce {

public static int getValueIdentify(Personnage perso,Entite objet)
{
 // Identification costs a quarter of the buy price, by integer division: a buy price of 60 gives
 // 15.
 return (getValueAchat(perso,objet)/4);
}

public static int getValueVente(Personnage perso,Entite objet)
{
 int valBase,valMod,val;
 valBase=objet.getNiveau()*5;
 if(objet.getCasse()){valBase=valBase/3;}
 // Haggling adds (base/2 * baratin*2)/100 in integer steps. A level 6 unbroken item with baratin
 // 10 gives base 30, bonus 3 and a sell value of 33.
 valMod=(((((valBase/2)*(perso.getBaratinLvl()*2))/100)));

 if (valMod<0){valMod=0;}
 val=valBase+valMod;
 if (val<valBase){val=valBase;}
return val;
}

public static int getValueAchat(Personnage perso,Entite objet)
{
 int valBase,valMod,val;
 // Buying uses twice the sell base, and a broken item keeps a third by integer division: level 6
 // gives 60, or 20 when broken.
 valBase=objet.getNiveau()*10;
 if(objet.getCasse()){valBase=valBase/3;}
 valMod=(((((valBase/2)*(perso.getBaratinLvl()*2))/100)));

 if (valMod<0){valMod=0;}
 val=valBase-valMod;
 if (val<valBase){val=valBase;}
return val;
}

public static void vendre(Personnage perso,Entite acheteur,Entite objet,Monde monde)
{
 System.out.println("SELL :" + objet.getNom()+" vers "+ acheteur.getNom());
 int valeur=getValueVente(perso, objet);
 System.out.println("Valeur " + valeur + " perso:"+perso.getOr()+" marchand:"+getOrMarchand(acheteur));
 if (getOrMarchand(acheteur)>=valeur){
 if (monde.jeuPan.leJeu.sonsBol){new ThreadSon("./sons/gold.wav",0.0f).start();}
 setOrMarchand(acheteur,-1*valeur);
 perso.setOr(perso.getOr()+valeur);
 System.out.println("Valeur " + valeur + " perso:"+perso.getOr()+" marchand:"+getOrMarchand(acheteur));
 // An equipped item is unequipped before it leaves the equipment list. Class 72 counts as a weapon
 // only when flagged for weapon use.
 if (objet.getEquiped())
 {
 if (objet.isClassId(71)){perso.equiperUneArmure(objet,false);}
 if (objet.isClassId(70)||(objet.isClassId(72) && objet.getUseAsWeapon())){perso.equiperUneArme(objet,false);}
 }
 perso.getEquipementVect().remove(objet);
 acheteur.getCoffreCommerce().getContenu().add(objet);
 monde.message(acheteur.getNomE() + " say : Deal ! Do you want something else ?",true);
 monde.message(acheteur.getNom() + " dit: Marché conclu ! Vous désirez autre chose ?",false);
 }
 else{
 monde.message(acheteur.getNomE() + " say :Sorry, I don't have enough gold",true);
 monde.message(acheteur.getNom() + " dit: Désolé, je n'ai pas assez d'or sur moi",false);
 }
 monde.miseAJourResumeStatsPanel();
 monde.jeuPan.demandeSelectTalk_Trade(acheteur);
}

public static void acheter(Personnage perso,Entite vendeur,Entite objet,Monde monde)
{
 int valeur=getValueAchat(perso, objet);
 System.out.println("Valeur " + valeur + " perso:"+perso.getOr()+" marchand:"+getOrMarchand(vendeur));
 if (perso.getOr()>=valeur){
 if (monde.jeuPan.leJeu.sonsBol){new ThreadSon("./sons/gold.wav",0.0f).start();}
 perso.setOr(perso.getOr()-valeur);
 setOrMarchand(vendeur,valeur);
 System.out.println("Valeur " + valeur + " perso:"+perso.getOr()+" marchand:"+getOrMarchand(vendeur));
 vendeur.getCoffreCommerce().getContenu().remove(objet);
 // The bought item goes on the ground at the player's cell, not into the player's equipment, so
 // its coordinates are set before it is added to the grid.
 objet.setCooX(perso.getCooX());objet.setCooY(perso.getCooY());
 monde.grille[perso.getCooX()][perso.getCooY()].add(objet);
 monde.message(vendeur.getNomE() + " say : Deal ! Do you want something else ?",true);
 monde.message(vendeur.getNom() + " dit: Marché conclu ! Vous désirez autre chose ? (ACPLJMTLG)",false);
 }
 else{
  monde.message("#### You don't have enough gold !",true);
  monde.message("#### Vous n'avez pas assez d'or !",false);
 }
 monde.miseAJourResumeStatsPanel();
 monde.jeuPan.demandeSelectTalk_Trade(vendeur);
}

/**
 * Merges every gold stack in the merchant's equipment into one new Gold item appended at the end,
 * and returns the total: stacks of 30 and 20 become one of 50, and 50 is returned. With no gold,
 * nothing is added and 0 is returned. Because it edits the list, even the println calls that use
 * it change the merchant's equipment.
 */
public static int getOrMarchand(Entite marchand)
{
 Entite objet;
 Enumeration e; int valeurCumul=0;

 if (!marchand.getEquipementVect().isEmpty())
 {
 e=new java.util.Vector(marchand.getEquipementVect()).elements();//une copie: enlever l'or ne saute pas la pile suivante
 while (e.hasMoreElements())
 {
  try
  {
    objet=(Entite)e.nextElement();
    if(objet.isClassId(73))
    {
     marchand.getEquipementVect().remove(objet);
     valeurCumul=valeurCumul+objet.getQuantiteOr();
    }
  }
 catch(NoSuchElementException exc){}
 }
 }
 if (valeurCumul>0){
 Gold gold=new Gold(false,"gold","Or","Gold",0,"Objet",true,"./images/special/gold.gif");
 gold.setQuantiteOr(valeurCumul);
 marchand.getEquipementVect().add(gold);
 }
return valeurCumul;
}

public static void setOrMarchand(Entite marchand,int orMod)
{
 Entite objet=new Entite();
 Enumeration e;int valeur=0;
 // Merging first leaves at most one gold stack, appended last. After the loop, objet is therefore
 // that stack and valeur is its amount. orMod is signed and is negative when the merchant pays.
 getOrMarchand(marchand);
 if (!marchand.getEquipementVect().isEmpty())
 {
 e=marchand.getEquipementVect().elements();
 while (e.hasMoreElements())
 {
  try
  {
    objet=(Entite)e.nextElement();
    if(objet.isClassId(73)){valeur=objet.getQuantiteOr();}
  }
 catch(NoSuchElementException exc){}
 }
 }
 if (valeur>0){objet.setQuantiteOr(objet.getQuantiteOr()+orMod);}
 // A merchant with no gold gets a new stack holding orMod.
 if (valeur==0){
 Gold gold=new Gold(false,"gold","Or","Gold",0,"Objet",true,"./images/special/gold.gif");
 gold.setQuantiteOr(orMod);marchand.getEquipementVect().add(gold);
 }
}

public static void identify(Personnage perso,Entite vendeur,Entite objet,Monde monde)
{
 int valeur=getValueIdentify(perso, objet);
 System.out.println("Valeur " + valeur + " perso:"+perso.getOr()+" marchand:"+getOrMarchand(vendeur));
 // An item that is already identified is never charged; the two else branches report that case or
 // a lack of gold.
 if (perso.getOr()>=valeur && !objet.getIdentified()){
 if (monde.jeuPan.leJeu.sonsBol){new ThreadSon("./sons/gold.wav",0.0f).start();}
 perso.setOr(perso.getOr()-valeur);
 setOrMarchand(vendeur,valeur);
 System.out.println("Valeur " + valeur + " perso:"+perso.getOr()+" marchand:"+getOrMarchand(vendeur));
 objet.setIdentified(true);
 monde.message(objet.getTrueNameE()+ " is identified now",true);
 monde.message(objet.getTrueName()+ " est maintenant identifié",false);
 }
 else if (objet.getIdentified())
 {
  monde.message(objet.getTrueNameE() + " is already identified",true);
  monde.message(objet.getTrueName() + " est déjà identifié",false);
 }
 else if (perso.getOr()<valeur&&!objet.getIdentified())
 {
 monde.message("#### You don't have enough gold !",true);
 monde.message("#### Vous n'avez pas assez d'or !",false);
 }
 monde.miseAJourResumeStatsPanel();
 monde.jeuPan.demandeSelectTalk_Trade(vendeur);
 }
}
