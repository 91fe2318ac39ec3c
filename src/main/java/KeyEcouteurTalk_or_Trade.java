/*
 * Handles talking to and trading with a selected creature. The constructor checks whether the
 * target can talk and is not hostile: a merchant gets a menu prompt and the listener stays
 * attached, while any other target gets a message and the listener detaches at once. keyPressed
 * then handles buy, sell and identify for merchants, talk for anyone, and ESC to cancel. Each
 * handled key clears the world pause and removes the listener before opening the next selector.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class KeyEcouteurTalk_or_Trade implements KeyListener
	{//selection is targeted creature
	PanneauJeu panJeu;
	Monde monde;
	Entite selection;
	public KeyEcouteurTalk_or_Trade(Entite selection,Monde monde,PanneauJeu panJeu)
	{this.selection=selection;
	this.monde=monde;
	this.panJeu=panJeu;
	System.out.println("CLASS: "+selection.getClassId());
	boolean estCausant=false;//classes de creatures qui peuvent parler
	// Only class ids 161 to 164 can talk; a human (161) qualifies, while a humanoid (158) does
	// not.
	if(selection.isClassId(161) || selection.isClassId(162) || selection.isClassId(163) || selection.isClassId(164)){estCausant=true;}
	
	// Hostile targets and targets that cannot talk end here, with the refusal message and the
	// listener removed.
	if(selection.estUnEnnemi(monde.perso)==false && estCausant)
	{if(selection.getEspece().compareTo("marchand")==0){monde.message("######### TALK (c) , BUY (b) , SELL (s) or IDENTIFY (i) ? (ESC: cancel) #########",true);
	monde.message("######### PARLER (p) , ACHETER (a) ou VENDRE (v) ou IDENTIFIER (i) ? (ESC: annuler) #########",false);
								}//MARCHAND
	else {System.out.println("PARLER");
                monde.mondePause=false;
	                panJeu.removeKeyListener(this);
	        monde.message("("+selection.getNomE()+" 's voice is under contruction...)",true);
		monde.message("(la voix de "+selection.getNom()+" est en construction...)",false);
	}	
	}//estUnEnnemi
	else {monde.message(selection.getNomE()+" don't want to talk to you",true);monde.message(selection.getNom()+" n'a rien à vous dire",false);
	monde.mondePause=false;
	panJeu.removeKeyListener(this);
	}
	}

	public void keyReleased(KeyEvent e){}
	
	public void keyTyped(KeyEvent e){}
	
	public void keyPressed(KeyEvent e)
	{
	// The buy, sell and identify keys only work for a merchant; talk and ESC are checked for every
	// target.
	if(selection.getEspece().compareTo("marchand")==0){
		if(e.getKeyChar()=='b' || e.getKeyChar()=='a')
			{System.out.println("BUY");
			// Sell and identify open the selector with identical arguments, so the order string
			// set before each call is what tells the three actions apart.
			monde.perso.setOrdreString("buy");
                        monde.mondePause=false;
	                panJeu.removeKeyListener(this);
	                
	                // Buying lists the merchant's trade chest, which is filled and identified in
	                // the Human_Category constructor.
	                panJeu.demandeSelecteur("#### Choisissez un objet à acheter ####","#### Select something to buy ####",selection.getCoffreCommerce().getContenu(),selection,null,null,false,false);
	                }//b
		if(e.getKeyChar()=='s' || e.getKeyChar()=='v')
			{System.out.println("SELL");
			monde.perso.setOrdreString("sell");
                        monde.mondePause=false;
	                panJeu.removeKeyListener(this);
	                panJeu.demandeSelecteur("#### Choisissez un objet à vendre ####","#### Select something to sell ####",monde.perso.getEquipementVect(),selection,null,null,false,false);
	                }//s
	        if(e.getKeyChar()=='i')
			{System.out.println("IDENTIFIER");
                        monde.mondePause=false;
	                panJeu.removeKeyListener(this);
	                monde.perso.setOrdreString("identify_trade");
	                panJeu.demandeSelecteur("#### Choisissez un objet à identifier ####","#### Select something to identify ####",monde.perso.getEquipementVect() ,selection,null,null,false,false);
	                }//i
	}//marchand
	
	// After the talk message, the talk/trade choice is requested again for the same target.
	if(e.getKeyChar()=='c' || e.getKeyChar()=='p')
			{System.out.println("PARLER");
                monde.mondePause=false;
	                panJeu.removeKeyListener(this);
	        monde.message("("+selection.getNomE()+" 's voice is under contruction...)",true);
		monde.message("(la voix de "+selection.getNom()+" est en construction...)",false);
	                panJeu.removeKeyListener(this);
	                panJeu.demandeSelectTalk_Trade(selection);
	                
			}//c parler
	
	// Only ESC cancels here; unlike KeyEcouteurContinue, 'n' is not handled.
	if(e.getKeyChar()==(char)27)
			{monde.mondePause=false;
			monde.message("***Cancelled***",true);
			monde.message("Annulé",false);
			panJeu.removeKeyListener(this);//REMOVE LISTENER
			
                           }//ESC

	}//keyPressed
}//KeyEcouteurTalk_or_Trade
