/*
 * Checks that a fresh world's start zone holds every model the action tests look for, as well as
 * the three creatures in order and a few preset flags.
 */
import static org.junit.jupiter.api.Assertions.*;
import org.junit.jupiter.api.Test;

class DemarrageTest extends Base
{
@Test
void laZoneDeDepartContientToutCeQueLesActionsDemandent()
{
 String[] modeles={"porte","levier","coffrestandard","eau","pont","standardpierretombale","rocher","piegeaours","standardstairDOWN",
	"pelle","marteau","pickingtools","torche","lanterne","oilflask","ration","healing","poison","speed","invisibility","hallucination",
	"longsword","softleather","dagger","gold","livre","parchemin","petitcoffre","mur"};
 // The model is the assertion message, so a failure names the missing item.
 for (String m:modeles){assertFalse(perso.chercheEntites(0,0,m).isEmpty(),m);}
 assertEquals(3,perso.chercheEntites(0,0,"parchemin").size());
 String especes="";
 for (Object c:monde.creaturesActivesAR){especes+=((Entite)c).getEspece()+" ";}
 // The expected string lists the active creatures in order, each followed by a space.
 assertEquals("fermier marchand troll ",especes);
 assertTrue(trouve("dagger").getCursed());
 assertFalse(trouve("piegeaours").getVisible());
 assertEquals(5,trouve("lanterne").getHuile());
}
}
