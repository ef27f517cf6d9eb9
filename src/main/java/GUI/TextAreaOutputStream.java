/*
 * OutputStream that appends every byte written to a JTextArea as one character; MainFrame routes
 * System.out and System.err through it.
 */
package GUI;

import java.io.OutputStream;

import javax.swing.JTextArea;

public final class TextAreaOutputStream extends OutputStream
{

    private JTextArea textArea;


    public TextAreaOutputStream( JTextArea jta ){
    textArea = jta;
    }

    @Override
    public final void write( int b ){

        textArea.append( String.valueOf((char) b) );

    }

}
