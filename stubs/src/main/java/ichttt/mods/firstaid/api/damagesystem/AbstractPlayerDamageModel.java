// Stand-in for FirstAid: a player's body parts.
package ichttt.mods.firstaid.api.damagesystem;

import ichttt.mods.firstaid.api.enums.EnumPlayerPart;

import java.util.Iterator;
import java.util.List;

public class AbstractPlayerDamageModel implements Iterable<AbstractDamageablePart> {
    /**
     * Maxima and death flags are fixed here, where FirstAid takes them from its config.
     */
    public final AbstractDamageablePart HEAD = new AbstractDamageablePart(EnumPlayerPart.HEAD, 4, true);
    public final AbstractDamageablePart LEFT_ARM = new AbstractDamageablePart(EnumPlayerPart.LEFT_ARM, 4, false);
    public final AbstractDamageablePart LEFT_LEG = new AbstractDamageablePart(EnumPlayerPart.LEFT_LEG, 4, false);
    public final AbstractDamageablePart LEFT_FOOT = new AbstractDamageablePart(EnumPlayerPart.LEFT_FOOT, 4, false);
    public final AbstractDamageablePart BODY = new AbstractDamageablePart(EnumPlayerPart.BODY, 6, true);
    public final AbstractDamageablePart RIGHT_ARM = new AbstractDamageablePart(EnumPlayerPart.RIGHT_ARM, 4, false);
    public final AbstractDamageablePart RIGHT_LEG = new AbstractDamageablePart(EnumPlayerPart.RIGHT_LEG, 4, false);
    public final AbstractDamageablePart RIGHT_FOOT = new AbstractDamageablePart(EnumPlayerPart.RIGHT_FOOT, 4, false);

    public AbstractDamageablePart getFromEnum(EnumPlayerPart part) {
        return List.of(HEAD, LEFT_ARM, LEFT_LEG, LEFT_FOOT, BODY, RIGHT_ARM, RIGHT_LEG, RIGHT_FOOT).get(part.ordinal());
    }

    @Override
    public Iterator<AbstractDamageablePart> iterator() { return List.of(HEAD, LEFT_ARM, LEFT_LEG, LEFT_FOOT, BODY, RIGHT_ARM, RIGHT_LEG, RIGHT_FOOT).iterator(); }
}
