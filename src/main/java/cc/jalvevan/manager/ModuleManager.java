package cc.jalvevan.manager;

import cc.jalvevan.event.impl.entity.player.TickEvent;
import cc.jalvevan.event.impl.render.Render3DEvent;
import cc.jalvevan.event.system.Subscribe;
import cc.jalvevan.features.modules.Module;
import cc.jalvevan.features.modules.client.ClickGuiModule;
import cc.jalvevan.features.modules.combat.CrystalAuraModule;
import cc.jalvevan.features.modules.hud.ArmorHudModule;
import cc.jalvevan.features.modules.hud.ArrayListHudModule;
import cc.jalvevan.features.modules.hud.FpsHudModule;
import cc.jalvevan.features.modules.hud.PingHudModule;
import cc.jalvevan.features.modules.hud.RadarHudModule;
import cc.jalvevan.features.modules.hud.ServerHudModule;
import cc.jalvevan.features.modules.hud.TimeHudModule;
import cc.jalvevan.features.modules.hud.TpsHudModule;
import cc.jalvevan.features.modules.hud.WelcomerHudModule;
import cc.jalvevan.features.modules.misc.FakePlayerModule;
import cc.jalvevan.features.modules.movement.FastAccelModule;
import cc.jalvevan.features.modules.movement.ReverseStepModule;
import cc.jalvevan.features.modules.movement.StepModule;
import cc.jalvevan.features.modules.player.FastPlaceModule;
import cc.jalvevan.features.modules.player.NoFallModule;
import cc.jalvevan.features.modules.player.VelocityModule;
import cc.jalvevan.features.modules.render.FullbrightModule;

import java.util.List;

/** Holds every module, and ticks and renders the enabled ones. */
public class ModuleManager {

    private final List<Module> modules = List.of(
            new CrystalAuraModule(),
            new FastAccelModule(), new ReverseStepModule(), new StepModule(),
            new FastPlaceModule(), new NoFallModule(), new VelocityModule(),
            new FullbrightModule(), new FakePlayerModule(),
            new ArmorHudModule(), new ArrayListHudModule(), new FpsHudModule(), new PingHudModule(),
            new RadarHudModule(), new ServerHudModule(), new TimeHudModule(), new TpsHudModule(),
            new WelcomerHudModule(),
            new ClickGuiModule()
    );

    public List<Module> getModules() {
        return modules;
    }

    @Subscribe
    private void onTick(TickEvent.Pre event) {
        for (Module module : modules) if (module.isEnabled()) module.onTick();
    }

    @Subscribe
    private void onRender3D(Render3DEvent event) {
        for (Module module : modules) if (module.isEnabled()) module.onRender3D(event);
    }
}
