/*
 * Client-only screen for the charger. It draws the background texture, an energy bar, and text
 * lines for stored energy, output limit, energy sent per tick and in the last second, and range.
 * The values come from the charger tile entity that the container holds.
 */
package com.prototype.ic2plus.common.machines.wireless.charger;

import com.prototype.ic2plus.Reference;

import ic2.core.GuiIC2;
import ic2.core.gui.EnergyGauge;
import ic2.core.init.Localization;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiWirelessCharger extends GuiIC2<ContainerWirelessCharger> {
    private static final ResourceLocation background = new ResourceLocation(Reference.MOD_ID, "textures/gui/gui_wireless_machine_charger.png");

    public GuiWirelessCharger(ContainerWirelessCharger container) {
        super(container, 196);
        // Energy bar placed at 71,38, fed by the charger held by the container.
        addElement(EnergyGauge.asBar(this, 71, 38, container.base));
    }

    @Override
    protected void drawForegroundLayer(int mouseX, int mouseY) {
        super.drawForegroundLayer(mouseX, mouseY);

        field_146289_q.func_78276_b(Localization.translate("ic2.EUStorage.gui.info.level"), 61, 25, 4210752);

        // Stored energy is clamped to capacity so the shown level never exceeds the shown maximum.
        // The int cast drops the fraction, so 1234.7 is shown as 1234.
        int energy = (int) Math.min(container.base.getEnergy(), container.base.getCapacity());
        field_146289_q.func_78276_b("  " + energy, 102, 35, 4210752);
        field_146289_q.func_78276_b("/" + container.base.getCapacity(), 102, 45, 4210752);

        // The inherited output label is formatted with the charger's transmission limit.
        String output = Localization.translate("ic2.EUStorage.gui.info.output", container.base.getTransmissionLimit());
        field_146289_q.func_78276_b(output, 43, 60, 4210752);

        field_146289_q.func_78276_b(Localization.translate("ic2plus.wireless.transmitted.perTick", container.base.getTransmittedTick()), 43, 72, 4210752);
        field_146289_q.func_78276_b(Localization.translate("ic2plus.wireless.transmitted.perSecond", container.base.getTransmittedLastSecond()), 43, 84, 4210752);
        field_146289_q.func_78276_b(Localization.translate("ic2plus.wireless.range", container.base.getRange()), 43, 96, 4210752);
    }

    @Override
    protected ResourceLocation getTexture() {
        return background;
    }

}
