package de.renvivex.java.stringresgen.view;

import de.renvivex.java.stringresgen.control.main.UIController;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class TableNameContainer extends JPanel
{
    private static final long  serialVersionUID = 1L;

    private UIController       mMainController;

    public TableNameContainer(UIController mainController)
    {
        super();
        setLayout(new FlowLayout());
        mMainController = mainController;
    }

    public void addSheetNames(String[] sheetNames)
    {
        // The buttons of an earlier workbook are replaced by those of the new one.
        removeAll();
        for (int i = 0; i < sheetNames.length; i++)
        {
            addButton(sheetNames[i]);
        }
        // Buttons are added to a panel that may already be showing, so a new layout pass is
        // requested, and the removed buttons are painted over.
        revalidate();
        repaint();
    }

    public void addButton(String buttonName)
    {
        JButton newButton = new JButton(buttonName);
        newButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // Each button passes its own label to the controller as the sheet name.
                mMainController.showTableModel(buttonName);
            }
        });
        add(newButton);
    }
}
