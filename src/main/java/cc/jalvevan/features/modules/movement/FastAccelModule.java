package cc.jalvevan.features.modules.movement;

import cc.jalvevan.event.impl.entity.player.MoveEvent;
import cc.jalvevan.event.system.Subscribe;
import cc.jalvevan.features.modules.Module;
import cc.jalvevan.features.settings.Setting;
import cc.jalvevan.util.MovementUtil;

import net.minecraft.class_1313;

import org.joml.Vector2f;

public class FastAccelModule extends Module {

    private final Setting<Float> speed = num("Speed", 1f, 0.5f, 2f);
    private final Setting<Boolean> slowness = bool("Slowness", true);

    public FastAccelModule() {
        super("FastAccel", "Makes the player accelerate faster while walking", Category.MOVEMENT);
    }

    @Subscribe
    private void onMove(MoveEvent event) {
        if (nullCheck() || event.getType() != class_1313.field_6308) return;

        if (mc.field_1724.method_52535() || mc.field_1724.method_6128() || mc.field_1724.method_31549().field_7479 || mc.field_1724.method_7325())
            return;

        double targetSpeed = 0.2873 * speed.getValue() * MovementUtil.getSpeedFactor(true, slowness.getValue());
        if (event.getMovement().method_37267() > targetSpeed) {
            targetSpeed = event.getMovement().method_37267();
        }

        Vector2f newMotion = MovementUtil.calcMoveVector(mc.field_1724.method_36454(), targetSpeed);
        event.setMovement(newMotion.x, event.getMovement().field_1351, newMotion.y);
    }
}
