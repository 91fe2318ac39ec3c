/*
 * Handles how creatures react when an entity is stolen or broken. The item's owners are found by
 * scanning the active creatures' possessions, and owners that saw the culprit turn hostile. The
 * player gets a shout in both languages when an owner they can see newly turns on them. Afterwards
 * every active creature of the item's species that saw the culprit also turns hostile.
 */
import java.util.ArrayList;

public class CasusBelli {

public static ArrayList creaturesQuiPossedentCa(Monde monde,Entite objet)
{
 Creature cre;
 ArrayList arrayPossesseurs=new ArrayList();

 for (int i=0;i<monde.creaturesActivesAR.size();i++)
 {
  cre=(Creature)monde.creaturesActivesAR.get(i);
  if (cre.getPossessionsAR().contains(objet))
  {
   arrayPossesseurs.add(cre);
  }
 }
 return arrayPossesseurs;
}

public static boolean siCreaturePossedeCa(Creature cre,Entite objet)
{
 boolean rep=false;
 if (cre.getPossessionsAR().contains(objet)){rep=true;}
return rep;
}

public static void testPossession(Monde monde,Entite laSelection,Entite coupable,boolean casse)
{
Creature creat;
ArrayList arCreatPossess=creaturesQuiPossedentCa(monde,laSelection);
boolean vu=false;
String nomCreat="",nomCreatE="";
boolean persoVoitCreat=false,creatEtaitEnnemiDePerso=false;

 for (int i=0;i<arCreatPossess.size();i++)
 {
  creat=(Creature)arCreatPossess.get(i);
  // This check runs before devientEnnemiDe below, so the flag records owners that were already
  // enemies of the player. Any one such owner suppresses the shout for all of them.
  if (coupable==monde.perso){if (creat.estUnEnnemi(monde.perso)){creatEtaitEnnemiDePerso=true;}}
  if (creat.objetsVusParCreature.contains(coupable))
  {
   creat.devientEnnemiDe(coupable, monde);
   // When several owners witnessed it, the message uses the last one's names.
   vu=true;nomCreatE=creat.getNomE();nomCreat=creat.getNom();
   if (monde.perso.entitesVuesAR.contains(creat))
   {persoVoitCreat=true;}
  }
  }
 if (vu&&casse&&persoVoitCreat&&!creatEtaitEnnemiDePerso)
 {
  monde.message(nomCreatE+" shouts to "+ coupable.getNomE()+" : You destroy my property !! You will regret that !" ,true);
  monde.message(nomCreat+ " cri à l'adresse de " +coupable.getNom() + " : Vous avez détruit ce qui m'appartient !! Vous allez le regretter !",false);
 }
 if (vu&&!casse&&persoVoitCreat&&!creatEtaitEnnemiDePerso)
 {
  monde.message(nomCreatE+" shouts to "+ coupable.getNomE()+ " : You stole my property !! You will regret that !",true);
  monde.message(nomCreat + " cri "+coupable.getNom()+" : Vous avez volé ce qui m'appartient !! Vous allez le regretter !",false);
 }
 les_ennemis_de_mes_amis_sont_mes_ennemis(monde, laSelection, coupable);

}

public static void les_ennemis_de_mes_amis_sont_mes_ennemis(Monde monde,Entite laSelection,Entite coupable)
{
 Creature cre;
 for (int i=0;i<monde.creaturesActivesAR.size();i++)
 {
   cre=(Creature)monde.creaturesActivesAR.get(i);
   // Creatures are matched on the species of the item itself, not of its owner.
   if (cre.getEspece().compareTo(laSelection.getEspece()) == 0)
   {if(cre.objetsVusParCreature.contains(coupable))
    {
    cre.devientEnnemiDe(coupable, monde);
    if (coupable==monde.perso&&monde.perso.entitesVuesAR.contains(cre)){
    monde.message(cre.getNomE()+" is now hostile to you !",true);
    monde.message(cre.getNom()+ " vous est maintenant hostile",false);
    }
   }
   }
 }
}
}
