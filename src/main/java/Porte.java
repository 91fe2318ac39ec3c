import java.awt.Color;

/** Porte: une porte (classe 140), construite comme un coffre, fixe. A door, built like a chest, fixed. */
public class Porte extends Contenant
{
public Porte(Monde monde,boolean ouvert,boolean bloque,boolean barre,int pointsDeVerrouillage,boolean deverrouillable,boolean destructible,String modele,String nom,String nomE,boolean visible,String tileStr,String tileStrOuvert,String sonOuvert,String sonFerme)
{
 super(null,monde,ouvert,bloque,barre,pointsDeVerrouillage,deverrouillable,destructible,modele,nom,nomE,visible,tileStr,tileStrOuvert,sonOuvert,sonFerme);
 setClassId(140);
 setPoids(100000000);
 setColAscii(new Color(160,82,45));
}

@Override
public String getCharAscii(){return (getOuvert()||getCasse())?"'":"+";}
}
