/*
 * Builds the internal progress window: fixed size, localized title and text, and the ob.gif image
 * side by side in a flow layout. ShowInfoFrameTask shows it and ReloadSwingWorker disposes it.
 */
package GUI;

import CyviVex.SwfReader;

import java.awt.FlowLayout;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextPane;

public final class InfoFrame extends JInternalFrame
{

    private ImageIcon icon;


    public InfoFrame(){

        getContentPane().setLayout( new FlowLayout() );
        // The close button is ignored, so the window stays until code calls dispose.
        setDefaultCloseOperation( JInternalFrame.DO_NOTHING_ON_CLOSE );
        setResizable( false );
        setSize( 459, 151 );
        setTitle( SwfReader.messages.getString("process") );

        JTextPane jTextPane = new JTextPane();
        jTextPane.setEditable( false );
        jTextPane.setOpaque( false );
        jTextPane.setText( SwfReader.messages.getString("InfoTool") );
        getContentPane().add(jTextPane);

        icon = new ImageIcon( "ob.gif" );
        JLabel label = new JLabel( icon );
        getContentPane().add(label);

    }

}
