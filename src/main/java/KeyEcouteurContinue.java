/*
 * Waits for a yes/no confirmation after printing a bilingual prompt. On 'y' or 'o' it clears the
 * world pause, detaches itself and runs the action picked by type; on 'n' or ESC it clears the
 * pause, reports a cancel and detaches. Other keys leave it attached and waiting.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

//KeyEcouteurContinue
public class KeyEcouteurContinue implements KeyListener
	{
	PanneauJeu panJeu;
	Monde monde;
	Entite cible;
	int type;
	
	public KeyEcouteurContinue(Entite cible,int type,Monde monde,PanneauJeu panJeu)
	{this.type=type;
	this.cible=cible;
	this.monde=monde;
	this.panJeu=panJeu;
	monde.message("#########  CONTINUE ?(y) (ESC or n: cancel) #########",true);
	monde.message("#########  CONTINUER ?(o) (ESC ou n: annuler) #########",false);
        }

	public void keyReleased(KeyEvent e){}
	
	public void keyTyped(KeyEvent e){}
	
	public void keyPressed(KeyEvent e)
	{
	if(e.getKeyChar()=='y' || e.getKeyChar()=='o')
	        {monde.mondePause=false;
	        panJeu.removeKeyListener(this);
	                // Type 1 runs melee combat between the player and the target at the target's
	                // position, then advances the player's speed counter; type 2 only unpauses and
	                // detaches.
	                if(type==1)
	                    {monde.combatMelee(monde.perso,cible,cible.getCooX(),cible.getCooY());
	                    monde.perso.testerCompteurRapidite();
	                    }
	                if(type==2)
	                    {
	                    }
	        }//y, yes
		// (char)27 is the Escape key.
		if(e.getKeyChar()=='n' || e.getKeyChar()==(char)27)
			{monde.mondePause=false;
			monde.message("***Cancelled***",true);
			monde.message("Annulé",false);
			panJeu.removeKeyListener(this);//REMOVE LISTENER
                        }//n, no

	}//keyPressed
}//KeyEcouteurContinue
