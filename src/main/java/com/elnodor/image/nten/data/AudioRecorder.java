/*
 * Records microphone audio into a chosen file through MediaRecorder. setOutputFile has to be
 * called before start, which returns false when no file is set or when setup throws. stop ends and
 * releases the recorder. The public recording flag is true only between a successful start and the
 * next stop.
 */
package com.elnodor.image.nten.data;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    private MediaRecorder recorder;
    public File outputFile;
    public boolean recording=false;

    public void setOutputFile(File file){
        this.outputFile=file;
    }

    /**
     * Each call builds a new MediaRecorder and sets source, format, encoder and path before
     * prepare and start, since MediaRecorder needs that setup order.
     */
    public boolean start(){
        if (outputFile==null) return false;
        try {
            recorder=new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            recording=true;
            return true;
        } catch (IOException | RuntimeException e) {
            // On any setup failure the partly built recorder is reset, released and dropped, so
            // the next start begins from scratch and stop does nothing.
            recorder.reset();
            recorder.release();
            recorder=null;
            recording=false;
            e.printStackTrace();
        }
        return false;
    }

    /**
     * An exception from stop is only printed. The recorder is released and the recording flag
     * reset either way.
     */
    public void stop(){
        if (recorder!=null){
            if (recording) {
                try {
                    recorder.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                recorder.release();

            }
            recorder=null;
            recording=false;
        }
    }

}
