import java.awt.Color;

/** Gold: une pile d'or (classe 73), quantiteOr pieces. A pile of gold. */
public class Gold extends Objet
{
public Gold(boolean casse,String modele,String nom,String nomE,int bonusMagic,String typeObjet,boolean visible,String tileStr)
{
 super(casse,modele,nom,nomE,bonusMagic,typeObjet,visible,tileStr);
 setClassId(73);
 setIdentified(true);
 setCharAscii("$");setColAscii(Color.yellow);
}
}
