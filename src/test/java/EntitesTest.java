import static org.junit.jupiter.api.Assertions.*;
import org.junit.jupiter.api.Test;

/** The entity layer: items, species, catalog, trade, theft, and the effects of what is used. */
class EntitesTest extends Base
{
@Test
void armesEtArmuresSelonModeleEtBonusEtLeursClones()
{
 Arme epee=new Arme(false,"longsword","Une epee longue","Longsword",2,"Objet",true,"");
 assertArrayEquals(new int[]{6,6,3,3,110,140},new int[]{epee.getBonusAtk(),epee.getNiveau(),epee.getPoids(),epee.getMissileDmg(),epee.getResistanceMat(),epee.getStructureMat()});
 Arme dague=new Arme(false,"dagger","Une dague","Dagger",-1,"Objet",true,"");
 dague.setCursed(true);
 Arme clone=dague.cloneArme();
 assertNotSame(dague,clone);
 assertEquals("dagger",clone.getModele());
 assertEquals(2,clone.getBonusAtk());
 assertTrue(clone.getCursed());
 Armure mail=new Armure(false,"mail","Cotte de mailles","Mail armor",1,"Objet",true,"");
 assertArrayEquals(new int[]{7,7,15,100,220,-2},new int[]{mail.getBonusDef(),mail.getNiveau(),mail.getPoids(),mail.getResistanceMat(),mail.getStructureMat(),mail.getModificateurSpellCasting()});
 Armure plaque=new Armure(false,"plate","","",0,"Objet",true,"").cloneArmure();
 assertEquals("plate",plaque.getModele());
 assertEquals(8,plaque.getBonusDef());
 assertEquals(-3,plaque.getModificateurSpellCasting());
}

@Test
void lesPresetsDuFermierDuMarchandEtDuTroll()
{
 Creature fermier=(Creature)perso.chercheEntites(0,161,null).get(0);
 assertEquals(80,fermier.getMaxHitPts());
 assertEquals("fourche",fermier.getArmeEquipe().getModele());
 assertEquals(8,fermier.getMaxPower());
 assertFalse(fermier.estUnEnnemi(perso));
 Creature marchand=(Creature)perso.chercheEntites(0,161,null).get(1);
 assertEquals(800,marchand.getMaxHitPts());
 assertEquals(250,Commerce.getOrMarchand(marchand));
 assertTrue(marchand.getCoffreCommerce().getContenu().size()>20);
 for (Object o:marchand.getCoffreCommerce().getContenu()){assertFalse(((Entite)o).isClassId(73));assertTrue(((Entite)o).getIdentified());}
 assertTrue(marchand.getEquipementVect().contains(marchand.getCoffreCommerce()));
 Creature troll=(Creature)perso.chercheEntites(0,158,null).get(0);
 assertEquals(160,troll.getMaxHitPts());
 assertTrue(troll.getRegenere());
 assertTrue(troll.estUnEnnemi(perso));
 assertEquals("healing",((Entite)troll.getMemSorts().get(0)).getModele());
}
}
