/*
 * Builds a new method entry from the method editor's fields and combos, then refills the frame's
 * combos. Parameter types and names are collected as constant pool indices and passed with the
 * count, return type, name, flags and optional body to the ConstantPool constructor, whose result
 * is not kept here.
 */
package GUI.doABC;

import CyviVex.SwfReader;
import abc.ConstantPool;
import abc.MethodBodyInfo;
import app.abc.pool.Multiname;
import app.abc.pool.Utf8String;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

final class CreateObjectListener implements ActionListener {
   private MethodInfoFrame methodFrame;
   private final SwfReader reader;

   CreateObjectListener(MethodInfoFrame frame, SwfReader reader) {
      this.methodFrame = frame;
      this.reader = reader;
   }

   public final void actionPerformed(ActionEvent event) {
      // Stays null when the combo is empty, so an empty list is never passed; otherwise each
      // Multiname item contributes its index, so two listed types give a two-element list in combo
      // order.
      ArrayList paramTypes = null;
      if(this.methodFrame.paramTypesCombo.getItemCount() > 0) {
         paramTypes = new ArrayList();

         for(int i = 0; i < this.methodFrame.paramTypesCombo.getItemCount(); ++i) {
            paramTypes.add(Integer.valueOf(((Multiname)this.methodFrame.paramTypesCombo.getItemAt(i)).getIndex()));
         }
      }

      // Parsed before the constructor runs, so non-integer text throws NumberFormatException and
      // nothing is created.
      int paramCount = Integer.parseInt(this.methodFrame.paramCountField.getText());
      int returnType = ((Multiname)this.methodFrame.returnTypeField.getValue()).getIndex();
      int name = ((Utf8String)this.methodFrame.nameField.getValue()).getIndex();
      String flags = this.methodFrame.flagsField.getText();
      MethodBodyInfo option = null;
      if(this.methodFrame.optionField.getValue() != null) {
         option = (MethodBodyInfo)this.methodFrame.optionField.getValue();
      }

      ArrayList paramNames = null;
      if(this.methodFrame.paramNamesCombo.getItemCount() > 0) {
         ArrayList names = new ArrayList();

         for(int i = 0; i < this.methodFrame.paramNamesCombo.getItemCount(); ++i) {
            names.add(Integer.valueOf(((Utf8String)this.methodFrame.paramNamesCombo.getItemAt(i)).getIndex()));
         }

         paramNames = names;
      }

      new ConstantPool(this.reader, paramCount, returnType, paramTypes, name, flags, option, paramNames);
      this.methodFrame.populateCombos();
   }
}
