/*
 * Base for records that own a trait list: it holds that list and lets callers read it, append to
 * it, and replace or remove traits by position. CpoolInfoWriter fills the package-visible field
 * directly when it parses and writes it with TraitInfo.writeList, so edits made through these
 * methods change the bytes it writes.
 */
package abc;

import java.util.ArrayList;

/**
 * An entry that holds traits: instance_info, class_info, script_info and method_body_info.
 */
public abstract class TraitOwner extends CyviVex.ByteUtils {

    /**
     * Package-visible so owners in this package can assign a parsed list; getTraits returns this
     * live list.
     */
    ArrayList<TraitInfo> traits = new ArrayList<TraitInfo>();

    public final int getTraitCount() {
        return traits.size();
    }

    public final ArrayList<TraitInfo> getTraits() {
        return traits;
    }

    public final void addTrait(TraitInfo trait) {
        traits.add(trait);
    }

    public final void replaceTrait(int position, TraitInfo trait) {
        traits.set(position, trait);
    }

    public final void removeTrait(int position) {
        traits.remove(position);
    }

}
