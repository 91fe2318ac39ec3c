import java.io.File;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;

/** ThreadSon: joue un fichier wav; une machine sans son est ignoree. Plays a wav; a machine without audio is ignored. */
public class ThreadSon extends Thread
{
String fichier;
float gain;

public ThreadSon(String fichier,float gain)
{this.fichier=fichier;
this.gain=gain;
setDaemon(true);
}

public void run()
{
 try
 {
  AudioInputStream flux=AudioSystem.getAudioInputStream(new File(fichier));
  Clip clip=AudioSystem.getClip();
  clip.open(flux);
  if(clip.isControlSupported(FloatControl.Type.MASTER_GAIN)){((FloatControl)clip.getControl(FloatControl.Type.MASTER_GAIN)).setValue(gain);}
  clip.start();
  Thread.sleep(clip.getMicrosecondLength()/1000+50);
  clip.close();
 }
 catch(Exception e){}
}
}
