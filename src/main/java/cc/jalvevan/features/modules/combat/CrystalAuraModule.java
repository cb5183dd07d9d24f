package cc.jalvevan.features.modules.combat;

import cc.jalvevan.Fros;
import cc.jalvevan.event.impl.entity.player.TickEvent;
import cc.jalvevan.event.impl.render.Render3DEvent;
import cc.jalvevan.event.system.Subscribe;
import cc.jalvevan.features.modules.Module;
import cc.jalvevan.features.settings.Setting;
import cc.jalvevan.util.inventory.InventoryUtil;
import cc.jalvevan.util.inventory.ResultType;
import cc.jalvevan.util.models.Angles;
import cc.jalvevan.util.models.Timer;
import cc.jalvevan.util.render.RenderUtil;
import cc.jalvevan.util.world.BlockUtil;
import cc.jalvevan.util.world.CrystalUtil;
import cc.jalvevan.util.world.TargetUtil;

import java.awt.Color;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1511;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2868;
import net.minecraft.class_3489;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4969;

public class CrystalAuraModule extends Module {

    private final Setting<Page> page = mode("Page", Page.Calc);

    private final Setting<Sort> sort = mode("Sort", Sort.Damage);
    private final Setting<Double> targetRange = num("TargetRange", 7.0, 3.0, 20.0);
    private final Setting<Double> minDmg = num("MinDamage", 2.0, 0.0, 36.0);
    private final Setting<Double> maxSelfDmg = num("MaxSelfDamage", 4.0, 0.0, 36.0);
    private final Setting<Boolean> noSuicide = bool("AntiSuicide", false);
    private final Setting<Integer> lethalCrystals = num("LethalCrystals", 0, 0, 5);
    private final Setting<Boolean> terrain = bool("Terrain", false);
    private final Setting<MultiTask> multiTask = mode("MultiTask", MultiTask.None);

    private final Setting<PlaceMode> placeMode = mode("PlaceMode", PlaceMode.Normal);
    private final Setting<Double> placeRange = num("PlaceRange", 6.0, 1.0, 6.0);
    private final Setting<Double> placeWallsRange = num("PlaceWallsRange", 3.0, 1.0, 6.0);
    private final Setting<Integer> placeDelay = num("PlaceDelay", 1, 0, 1000);
    private final Setting<AutoSwitch> autoSwitch = mode("AutoSwitch", AutoSwitch.Normal);
    private final Setting<Boolean> pause = bool("Pause", false);
    private final Setting<Boolean> strictDirection = bool("StrictDirection", false);
    private final Setting<Boolean> onePointTwelve = bool("1.12", false);

    private final Setting<Integer> chargeDelay = num("ChargeDelay", 2, 0, 20);
    private final Setting<Integer> explodeDelay = num("ExplodeDelay", 1, 0, 20);

    private final Setting<Double> breakRange = num("BreakRange", 6.0, 1.0, 6.0);
    private final Setting<Double> breakWallsRange = num("BreakWallsRange", 3.0, 1.0, 6.0);
    private final Setting<Integer> breakDelay = num("BreakDelay", 1, 0, 1000);
    private final Setting<Integer> ticksExisted = num("TicksExisted", 0, 0, 10);
    private final Setting<Boolean> inhibit = bool("Inhibit", false);
    private final Setting<AntiWeakness> antiWeakness = mode("AntiWeakness", AntiWeakness.None);

    private final Setting<Boolean> rotate = bool("Rotate", false);
    private final Setting<RotationType> rotationType = mode("RotationType", RotationType.Simple);

    private final Setting<Color> fillColor = color("FillColor", 0, 0, 0, 100);
    private final Setting<Color> lineColor = color("OutlineColor", 255, 255, 255, 255);

    private final Timer placeTimer = new Timer();
    private final Timer breakTimer = new Timer();
    public final Map<Integer, Long> hitCrystals = new ConcurrentHashMap<>();

    private class_1657 target;
    private double displayDmg;

    private boolean offhand;
    private boolean placeIsSupport;

    public CrystalAuraModule() {
        super("CrystalAura", "Places and breaks crystals to kill players.", Module.Category.COMBAT);
        refreshVisibility();
    }

    private void refreshVisibility() {
        sort.setVisibility(v -> on(Page.Calc));
        targetRange.setVisibility(v -> on(Page.Calc));
        minDmg.setVisibility(v -> on(Page.Calc));
        maxSelfDmg.setVisibility(v -> on(Page.Calc));
        noSuicide.setVisibility(v -> on(Page.Calc));
        lethalCrystals.setVisibility(v -> on(Page.Calc));
        terrain.setVisibility(v -> on(Page.Calc));
        multiTask.setVisibility(v -> on(Page.Calc));

        placeMode.setVisibility(v -> on(Page.Place));
        placeRange.setVisibility(v -> on(Page.Place));
        placeWallsRange.setVisibility(v -> on(Page.Place));
        placeDelay.setVisibility(v -> on(Page.Place));
        autoSwitch.setVisibility(v -> on(Page.Place));
        pause.setVisibility(v -> on(Page.Place) && autoSwitch.getValue() == AutoSwitch.Normal);
        strictDirection.setVisibility(v -> on(Page.Place));
        onePointTwelve.setVisibility(v -> on(Page.Place));
        chargeDelay.setVisibility(v -> on(Page.Place) && placeMode.getValue() == PlaceMode.AutoSurroundAnchor);
        explodeDelay.setVisibility(v -> on(Page.Place) && placeMode.getValue() == PlaceMode.AutoSurroundAnchor);

        breakRange.setVisibility(v -> on(Page.Break));
        breakWallsRange.setVisibility(v -> on(Page.Break));
        breakDelay.setVisibility(v -> on(Page.Break));
        ticksExisted.setVisibility(v -> on(Page.Break));
        inhibit.setVisibility(v -> on(Page.Break));
        antiWeakness.setVisibility(v -> on(Page.Break));

        rotate.setVisibility(v -> on(Page.Misc));
        rotationType.setVisibility(v -> on(Page.Misc) && rotate.getValue());

        fillColor.setVisibility(v -> on(Page.Render));
        lineColor.setVisibility(v -> on(Page.Render));
    }

    private boolean on(Page p) {
        return page.getValue() == p;
    }

    @Override
    public void onEnable() {
        resetState();
        placeTimer.reset();
        breakTimer.reset();
    }

    @Override
    public void onDisable() {
        resetState();
    }

    private void resetState() {
        renderPos = null;
        target = null;
        displayDmg = 0;
        calcPos = null;
        calcCrystal = null;
        placeRots = null;
        breakRots = null;
        lastPos = null;
        placeIsSupport = false;
        anchorState = AnchorState.IDLE;
        anchorPos = null;
        anchorTimer = 0;
        lastSlot = -1;
    }

    @Subscribe
    public void onPreTick(TickEvent.Pre event) {
        if (nullCheck() || !mc.field_1724.method_5805()) {
            return;
        }
        if (isMultiTask()) {
            resetState();
            return;
        }
        prepare();
        if (rotate.getValue() && actionRots() != null) {
            if (rotationType.getValue() == RotationType.Silent) {
                Fros.rotationManager.silent(actionRots(), this::interact);
            } else {
                Fros.rotationManager.motion(actionRots(), 0, this::interact);
            }
        } else {
            interact();
        }
    }

    private Angles actionRots() {
        return calcCrystal == null || breakRots == null ? placeRots : breakRots;
    }

    private boolean isMultiTask() {
        if (!mc.field_1724.method_6115()) {
            return false;
        }
        if (multiTask.getValue() == MultiTask.Strong) {
            return true;
        }
        if (multiTask.getValue() == MultiTask.Soft) {
            return mc.field_1724.method_6058() != class_1268.field_5810 && !offhand;
        }
        return false;
    }

    private void prepare() {
        offhand = mc.field_1724.method_6079().method_7909() == class_1802.field_8301;
        calcPos = null;
        calcCrystal = null;
        placeRots = null;
        breakRots = null;

        if (placeMode.getValue() == PlaceMode.AutoSurroundAnchor) {
            handleAutoSurroundAnchor();
            return;
        }

        Result result = getTargetResult();
        if (result == null) {
            return;
        }
        load(result);

        if (inhibit.getValue() && calcCrystal != null && hitCrystals.containsKey(calcCrystal.method_5628())) {
            breakTimer.setMs(breakDelay.getValue() + 100);
        }
    }

    private void load(Result result) {
        target = result.target;
        displayDmg = result.getDamage();

        if (crystalSlot() == -1 && !offhand) {
            calcPos = null;
            placeRots = null;
            renderDmg = 0;
            placeIsSupport = false;
        } else {
            calcPos = result.calcPos;
            placeRots = result.placeRots;
            renderDmg = result.bestPlaceDmg;
            placeIsSupport = result.placeIsSupport;

            if (calcPos == null && renderDmg == 0) {
                renderPos = null;
            }
        }

        calcCrystal = result.calcCrystal;
        breakRots = result.breakRots;
    }

    private AnchorState anchorState = AnchorState.IDLE;
    private class_2338 anchorPos;
    private int anchorTimer;
    private int lastSlot;

    public class_2338 renderPos;

    private class_2338 calcPos, lastPos;
    private Angles placeRots, breakRots;
    private class_1297 calcCrystal;
    private double renderDmg;

    // Steps through break -> place anchor -> charge -> explode, one stage per tick at most
    private void handleAutoSurroundAnchor() {
        if (target == null || !target.method_5805() || target.method_31481()) {
            var nearest = TargetUtil.getTarget(targetRange.getValue());
            if (!(nearest instanceof class_1657 player)) {
                resetState();
                return;
            }
            target = player;
        }

        switch (anchorState) {
            case IDLE -> {
                class_2338 footPos = target.method_24515().method_10074();
                if (!canBreakSurroundBlock(footPos)) {
                    footPos = findBreakableSurroundBlock(target);
                    if (footPos == null) return;
                }
                anchorPos = footPos;
                anchorState = AnchorState.BREAKING;
                anchorTimer = 0;

                var nearest = TargetUtil.getTarget(targetRange.getValue());
                if (nearest instanceof class_1657 player) target = player;
                else return;
            }
            case BREAKING -> {
                if (!breakSurroundBlock(anchorPos)) return;
                anchorState = AnchorState.PLACING_ANCHOR;
                anchorTimer = 0;
            }
            case PLACING_ANCHOR -> {
                if (!placeAnchor(anchorPos)) return;
                anchorState = AnchorState.CHARGING;
                anchorTimer = 0;
            }
            case CHARGING -> {
                if (!chargeAnchor(anchorPos)) return;
                anchorState = AnchorState.EXPLODING;
                anchorTimer = 0;
            }
            case EXPLODING -> {
                if (!explodeAnchor(anchorPos)) return;
                anchorState = AnchorState.IDLE;
                anchorPos = null;
                anchorTimer = 0;
            }
        }
    }

    private boolean canBreakSurroundBlock(class_2338 pos) {
        if (mc.field_1687.method_8320(pos).method_26215()) return false;

        double distance = mc.field_1724.method_33571().method_1022(class_243.method_24953(pos));
        if (distance > breakRange.getValue()) return false;

        if (mc.field_1687.method_8320(pos).method_26204() == class_2246.field_9987) return false;

        return true;
    }

    private class_2338 findBreakableSurroundBlock(class_1657 target) {
        for (class_2350 dir : new class_2350[]{class_2350.field_11033, class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039}) {
            class_2338 pos = target.method_24515().method_10093(dir);
            if (canBreakSurroundBlock(pos)) return pos;
        }
        return null;
    }

    private boolean breakSurroundBlock(class_2338 pos) {
        if(anchorTimer++ < 1) return false;

        class_2680 state = mc.field_1687.method_8320(pos);
        if (state.method_26215()) return true;

        class_2350 side = BlockUtil.getDirection(pos, false);
        if (side == null) return false;

        int oldSlot = InventoryUtil.selected();
        int pickaxeSlot = InventoryUtil.find((class_1799 stack) -> stack.method_31573(class_3489.field_42614), InventoryUtil.HOTBAR_SCOPE).slot();
        if (pickaxeSlot == -1) pickaxeSlot = oldSlot;

        InventoryUtil.swap(pickaxeSlot);
        mc.field_1761.method_2902(pos, side);
        mc.field_1724.method_6104(class_1268.field_5808);
        InventoryUtil.swap(oldSlot);

        return false;
    }

    private boolean placeAnchor(class_2338 pos) {
        if(anchorTimer++ < 1) return false;

        if (!mc.field_1687.method_8320(pos).method_26215()) return false;

        int anchorSlot = InventoryUtil.find(class_1802.field_23141, InventoryUtil.HOTBAR_SCOPE).slot();
        if (anchorSlot == -1) return false;

        int oldSlot = InventoryUtil.selected();
        lastSlot = oldSlot;
        InventoryUtil.swap(anchorSlot);

        class_2350 side = BlockUtil.getPlaceableSideCrystal(pos, strictDirection.getValue());
        if (side == null) {
            InventoryUtil.swap(oldSlot);
            return false;
        }

        class_243 vec = pos.method_46558().method_1031(side.method_10148() * 0.5, side.method_10164() * 0.5, side.method_10165() * 0.5);
        if (side.method_10166().method_10179()) {
            vec = vec.method_1031(0, 0.45, 0);
        }

        var hit = new class_3965(vec, side, pos, false);
        mc.field_1761.method_2896(mc.field_1724, class_1268.field_5808, hit);
        mc.field_1724.method_6104(class_1268.field_5808);
        InventoryUtil.swap(oldSlot);

        return true;
    }

    private boolean chargeAnchor(class_2338 pos) {
        if(anchorTimer++ < chargeDelay.getValue()) return false;

        class_2680 state = mc.field_1687.method_8320(pos);
        if (state.method_26204() != class_2246.field_23152) return false;

        int charges = state.method_11654(class_4969.field_23153);
        if (charges > 0) {
            anchorTimer = 0;
            return true;
        }

        int glowstoneSlot = InventoryUtil.find(class_1802.field_8801, InventoryUtil.HOTBAR_SCOPE).slot();
        if (glowstoneSlot == -1) return false;

        int oldSlot = InventoryUtil.selected();
        InventoryUtil.swap(glowstoneSlot);

        class_243 center = class_243.method_24953(pos).method_1031(0, 1.0, 0);
        class_2350 side = BlockUtil.getDirection(pos, false);
        if (side == null) side = class_2350.field_11036;

        var hit = new class_3965(center, side, pos, true);
        mc.field_1761.method_2896(mc.field_1724, class_1268.field_5808, hit);
        mc.field_1724.method_6104(class_1268.field_5808);
        InventoryUtil.swap(oldSlot);
        anchorTimer = 0;

        return true;
    }

    private boolean explodeAnchor(class_2338 pos) {
        if(anchorTimer++ < explodeDelay.getValue()) return false;

        class_2680 state = mc.field_1687.method_8320(pos);
        if (state.method_26204() != class_2246.field_23152) return false;

        int charges = state.method_11654(class_4969.field_23153);
        if (charges == 0) return false;

        int itemSlot = InventoryUtil.find((class_1799 stack) -> !stack.method_31574(class_1802.field_8801), InventoryUtil.HOTBAR_SCOPE).slot();
        if (itemSlot == -1) itemSlot = lastSlot;
        if (itemSlot == -1) return false;

        int oldSlot = InventoryUtil.selected();
        InventoryUtil.swap(itemSlot);

        class_243 center = class_243.method_24953(pos).method_1031(0, 1.0, 0);
        class_2350 side = BlockUtil.getDirection(pos, false);
        if (side == null) side = class_2350.field_11036;

        var hit = new class_3965(center, side, pos, true);
        mc.field_1761.method_2896(mc.field_1724, class_1268.field_5808, hit);
        mc.field_1724.method_6104(class_1268.field_5808);
        InventoryUtil.swap(oldSlot);
        anchorTimer = 0;

        return true;
    }

    private Result getTargetResult() {
        if (sort.getValue() == Sort.Range) {
            var nearest = TargetUtil.getTarget(targetRange.getValue());
            if (nearest == null) {
                resetState();
                return null;
            }
            return getResult((class_1657) nearest);
        } else {
            List<class_1309> targets = TargetUtil.getTargets(targetRange.getValue());
            Result best = null;

            for (class_1297 target : targets) {
                Result current = getResult((class_1657) target);
                if (best == null || current.getDamage() > best.getDamage()) {
                    best = current;
                }
            }

            if (best == null) {
                resetState();
                return null;
            }

            return best;
        }
    }

    private Result getResult(class_1657 player) {
        BreakResult breakResult = getBestBreakResult(player);
        return new Result(player, breakResult, getBestPlaceResult(player, breakResult.calcCrystal));
    }

    private BreakResult getBestBreakResult(class_1657 targetPlayer) {
        class_1297 bestCrystal = null;
        double bestDamage = 0.5;

        for (class_1297 entity : mc.field_1687.method_18112()) {
            if (!(entity instanceof class_1511 crystal)) continue;
            if (!canBreakCrystal(crystal)) continue;

            float targetDamage = CrystalUtil.calculateDamage(targetPlayer, entity.method_73189(), terrain.getValue());
            boolean lethal = lethalCrystals.getValue() != 0 && (targetDamage * lethalCrystals.getValue()) >= targetPlayer.method_6032() + targetPlayer.method_6067();

            if ((bestDamage < targetDamage && targetDamage > minDmg.getValue()) || lethal) {
                float selfDamage = CrystalUtil.calculateDamage(mc.field_1724, entity.method_73189(), terrain.getValue());
                if (selfDamage > maxSelfDmg.getValue()
                        || (selfDamage + 2f > mc.field_1724.method_6032() + mc.field_1724.method_6067() && noSuicide.getValue())) {
                    continue;
                }

                bestDamage = targetDamage;
                bestCrystal = entity;
            }
        }

        Angles rots = null;
        if (bestCrystal != null && rotate.getValue()) {
            rots = Angles.pos(new class_243(bestCrystal.method_23317(), bestCrystal.method_23320(), bestCrystal.method_23321()));
        }

        if (bestDamage == 0.5) bestDamage = 0;
        return new BreakResult(bestDamage, bestCrystal, rots);
    }

    private PlaceResult getBestPlaceResult(class_1657 targetPlayer, class_1297 currentCalcCrystal) {
        class_2338 bestPos = null;
        double bestDamage = 0.5;
        boolean isSupport = false;

        List<class_2338> sphere = BlockUtil.sphere(placeRange.getValue() + 1, mc.field_1724.method_24515(),
                true, false);

        for (class_2338 pos : sphere) {
            boolean hasBlock = CrystalUtil.canPlaceCrystal(pos, onePointTwelve.getValue());
            boolean canAirPlace = placeMode.getValue() != PlaceMode.Normal && CrystalUtil.canPlaceCrystalAir(pos);
            boolean canSupport = placeMode.getValue() == PlaceMode.Support && mc.field_1687.method_8320(pos).method_45474();

            if (!hasBlock && !canAirPlace && !canSupport) continue;
            if (!handleBBCrystal(pos, lastPos, currentCalcCrystal)) continue;
            if (!checkPlace(pos)) continue;

            if (canSupport) {
                class_2338 up = pos.method_10084();
                boolean canPlaceNow = mc.field_1687.method_8320(up).method_26215();
                if (onePointTwelve.getValue() && canPlaceNow) {
                    canPlaceNow = mc.field_1687.method_8320(up.method_10084()).method_26215();
                }
                if (!canPlaceNow) continue;
            }

            float targetDamage = CrystalUtil.calculateDamage(targetPlayer, crystalDamageVec(pos), terrain.getValue());

            if (bestDamage < targetDamage && targetDamage > minDmg.getValue()) {
                float selfDamage = CrystalUtil.calculateDamage(mc.field_1724, crystalDamageVec(pos), terrain.getValue());
                if (selfDamage > maxSelfDmg.getValue()
                        || (selfDamage + 2f > mc.field_1724.method_6032() + mc.field_1724.method_6067() && noSuicide.getValue())) {
                    continue;
                }

                boolean isSupportCandidate = canSupport || (canAirPlace && !hasBlock);

                if (targetDamage > bestDamage || (isSupportCandidate && !isSupport)) {
                    bestDamage = targetDamage;
                    bestPos = pos;
                    isSupport = isSupportCandidate;
                }
            }
        }

        if (bestDamage == 0.5) bestDamage = 0;
        return new PlaceResult(bestDamage, bestPos, getPlaceRot(bestPos), isSupport);
    }

    private boolean handleBBCrystal(class_2338 pos, class_2338 last, class_1297 currentCalcCrystal) {
        class_238 bb = new class_238(pos.method_10084());
        bb = new class_238(bb.field_1323, bb.field_1322, bb.field_1321, bb.field_1323 + 1, bb.field_1322 + 2, bb.field_1321 + 1);

        for (class_1297 entity : mc.field_1687.method_8390(class_1297.class, bb, e -> !e.method_7325())) {
            if (entity instanceof class_1511 crystal) {
                if (!crystal.method_5805() || crystal.method_24515().method_10074().equals(pos) || crystal.equals(currentCalcCrystal)) continue;
            }
            if (!entity.method_5805() || entity.equals(currentCalcCrystal)) continue;

            return false;
        }

        return true;
    }

    private boolean checkPlace(class_2338 pos) {
        class_2350 side = BlockUtil.getPlaceableSideCrystal(pos, strictDirection.getValue());
        if (side == null) return false;

        class_243 vec = pos.method_46558().method_1031(side.method_10148() * 0.5, side.method_10164() * 0.5, side.method_10165() * 0.5);
        double distanceSq = vec.method_1028(mc.field_1724.method_23317(), mc.field_1724.method_23318(), mc.field_1724.method_23321());
        if (distanceSq > square(placeRange.getValue())) return false;

        boolean trace = BlockUtil.placeTrace(pos);
        if (trace && distanceSq > square(placeWallsRange.getValue())) return false;

        double crystalDistance = mc.field_1724.method_33571().method_1022(pos.method_46558().method_1031(0, 2.20000004768, 0));
        if (crystalDistance > breakRange.getValue()) return false;

        class_243 raytrace = pos.method_46558().method_1031(0, 2.20000004768, 0);
        if (crystalDistance > breakWallsRange.getValue()) {
            class_3965 result = mc.field_1687.method_17742(new class_3959(
                    mc.field_1724.method_33571(), raytrace, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, mc.field_1724
            ));
            return result.method_17783() == class_239.class_240.field_1333;
        }

        return true;
    }

    private Angles getPlaceRot(class_2338 pos) {
        if (pos == null || !rotate.getValue()) return null;

        class_2350 side = BlockUtil.getPlaceableSideCrystal(pos, strictDirection.getValue());
        if (side == null) return null;

        class_243 vec = pos.method_46558().method_1031(side.method_10148() * 0.5, side.method_10164() * 0.5, side.method_10165() * 0.5);
        if (side.method_10166().method_10179()) {
            vec = vec.method_1031(0, 0.45, 0);
        }

        return Angles.pos(vec);
    }

    private class_243 crystalDamageVec(class_2338 pos) {
        return class_243.method_24954(pos).method_1031(0.5, 1.0, 0.5);
    }

    public void interact() {
        breakCrystal();

        if (crystalSlot() != -1 || offhand) {
            if (placeIsSupport) {
                placeSupportBlock();
            } else {
                placeCrystal();
            }
        }
    }

    private boolean breakCrystal() {
        if (calcCrystal == null) return false;
        if (rotate.getValue() && breakRots == null) return false;
        if (!breakTimer.passedMs(breakDelay.getValue())) return false;

        int currentSlot = InventoryUtil.selected();
        int weaponSlot = -1;
        boolean silentWeapon = false;

        if (antiWeakness.getValue() != AntiWeakness.None && isWeakened()) {
            weaponSlot = swordSlot();
            if (weaponSlot != -1 && currentSlot != weaponSlot) {
                if (antiWeakness.getValue() == AntiWeakness.Silent) {
                    silentSelect(weaponSlot);
                    silentWeapon = true;
                } else {
                    InventoryUtil.swap(weaponSlot);
                }
            }
        }

        mc.field_1761.method_2918(mc.field_1724, calcCrystal);
        mc.field_1724.method_6104(offhand ? class_1268.field_5810 : class_1268.field_5808);
        mc.field_1724.method_7350();
        hitCrystals.put(calcCrystal.method_5628(), System.currentTimeMillis());

        if (silentWeapon) {
            silentRestore();
        }

        breakTimer.reset();
        return true;
    }

    private void placeCrystal() {
        if (calcPos == null) return;
        if (rotate.getValue() && placeRots == null) return;
        if (!placeTimer.passedMs(placeDelay.getValue())) return;

        int crystalSlot = crystalSlot();
        if (crystalSlot == -1 && !offhand) {
            renderPos = null;
            return;
        }

        int oldSlot = InventoryUtil.selected();
        boolean silent = false;

        if (!offhand && autoSwitch.getValue() == AutoSwitch.Normal) {
            if (!pause.getValue() || !isEatingGap())
                InventoryUtil.swap(crystalSlot);
        } else if (!offhand && autoSwitch.getValue() == AutoSwitch.Silent && oldSlot != crystalSlot) {
            silentSelect(crystalSlot);
            silent = true;
        }

        if (autoSwitch.getValue() == AutoSwitch.None && mc.field_1724.method_6047().method_7909() != class_1802.field_8301 && !offhand) {
            renderPos = null;
            return;
        }

        class_2350 side = BlockUtil.getPlaceableSideCrystal(calcPos, strictDirection.getValue());
        if (side != null) {
            class_243 vec = calcPos.method_46558().method_1031(side.method_10148() * 0.5, side.method_10164() * 0.5, side.method_10165() * 0.5);

            if (side.method_10166().method_10179()) {
                vec = vec.method_1031(0, 0.45, 0);
            }

            var hit = new class_3965(vec, side, calcPos, false);
            mc.field_1761.method_2896(mc.field_1724, offhand ? class_1268.field_5810 : class_1268.field_5808, hit);
            mc.field_1724.method_6104(offhand ? class_1268.field_5810 : class_1268.field_5808);
            lastPos = calcPos;
            placeTimer.reset();
        }

        if (silent) silentRestore();
        renderPos = calcPos;
    }

    private void placeSupportBlock() {
        if (calcPos == null) return;
        if (rotate.getValue() && placeRots == null) return;
        if (!placeTimer.passedMs(placeDelay.getValue())) return;

        int obsidianSlot = InventoryUtil.find(class_1802.field_8281, InventoryUtil.HOTBAR_SCOPE).slot();
        int endStoneSlot = InventoryUtil.find(class_1802.field_20399, InventoryUtil.HOTBAR_SCOPE).slot();
        int supportSlot = obsidianSlot != -1 ? obsidianSlot : endStoneSlot;

        if (supportSlot == -1) {
            renderPos = null;
            return;
        }

        int oldSlot = InventoryUtil.selected();
        boolean silent = false;

        if (autoSwitch.getValue() == AutoSwitch.Normal) {
            if (!pause.getValue() || !isEatingGap())
                InventoryUtil.swap(supportSlot);
        } else if (autoSwitch.getValue() == AutoSwitch.Silent && oldSlot != supportSlot) {
            silentSelect(supportSlot);
            silent = true;
        }

        if (autoSwitch.getValue() == AutoSwitch.None &&
                mc.field_1724.method_6047().method_7909() != class_1802.field_8281 &&
                mc.field_1724.method_6047().method_7909() != class_1802.field_20399) {
            renderPos = null;
            return;
        }

        class_2350 side = BlockUtil.getPlaceableSideCrystal(calcPos, strictDirection.getValue());
        if (side != null) {
            class_243 vec = calcPos.method_46558().method_1031(side.method_10148() * 0.5, side.method_10164() * 0.5, side.method_10165() * 0.5);

            if (side.method_10166().method_10179()) {
                vec = vec.method_1031(0, 0.45, 0);
            }

            var hit = new class_3965(vec, side, calcPos, false);
            mc.field_1761.method_2896(mc.field_1724, class_1268.field_5808, hit);
            mc.field_1724.method_6104(class_1268.field_5808);
            lastPos = calcPos;
            placeTimer.reset();
            placeIsSupport = false;
        }

        if (silent) silentRestore();
        renderPos = calcPos;
    }

    private boolean canBreakCrystal(class_1511 crystal) {
        double distance = mc.field_1724.method_33571().method_1022(crystal.method_73189().method_1031(0.0, 1.7f, 0.0));

        if (rotationType.getValue() == RotationType.GrimAbuse && crystal.method_24515().method_10264() > mc.field_1724.method_24515().method_10264()) {
            distance = mc.field_1724.method_33571().method_1022(crystal.method_73189().method_1031(0.0, 0.5, 0.0));
        }

        if (ticksExisted.getValue() == 0 || crystal.field_6012 > ticksExisted.getValue()) {
            if (distance <= breakRange.getValue()) {
                return canEntityBeSeen(crystal) || distance <= breakWallsRange.getValue();
            }
        }

        return false;
    }

    private boolean canEntityBeSeen(class_1297 entity) {
        class_243 entityPos = new class_243(entity.method_23317(), entity.method_23320(), entity.method_23321());

        if (entity instanceof class_1511) {
            if (canVecBeSeen(entity.method_73189().method_1031(0.0, 1.7f, 0.0))) {
                return true;
            }
        }

        return canVecBeSeen(entityPos);
    }

    private boolean canVecBeSeen(class_243 vec) {
        class_3965 result = mc.field_1687.method_17742(new class_3959(mc.field_1724.method_33571(), vec,
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, mc.field_1724));
        return result.method_17783() == class_239.class_240.field_1333;
    }

    private boolean isWeakened() {
        return mc.field_1724.method_6112(class_1294.field_5911) != null;
    }

    private boolean isEatingGap() {
        class_1799 stack = mc.field_1724.method_6047();
        return (stack.method_7909() == class_1802.field_8463 || stack.method_7909() == class_1802.field_8367) && mc.field_1724.method_6115();
    }

    private int crystalSlot() {
        var result = InventoryUtil.find(class_1802.field_8301, InventoryUtil.HOTBAR_SCOPE);
        if (!result.found()) return -1;
        if (result.type() == ResultType.OFFHAND) return -1;
        return result.slot();
    }

    private int swordSlot() {
        for (int i = 0; i < 9; i++) {
            class_1799 stack = mc.field_1724.method_31548().method_5438(i);
            if (stack.method_7960()) continue;
            if (stack.method_31573(class_3489.field_42611) || stack.method_31573(class_3489.field_42612)) return i;
        }
        return -1;
    }

    private static void silentSelect(int slot) {
        mc.method_1562().method_52787(new class_2868(slot));
    }

    private static void silentRestore() {
        mc.method_1562().method_52787(new class_2868(InventoryUtil.selected()));
    }

    private static double square(double value) {
        return value * value;
    }

    @Override
    public void onRender3D(Render3DEvent event) {
        if (renderPos == null || target == null) return;
        if (crystalSlot() == -1 && !offhand) return;

        class_238 box = new class_238(renderPos);
        RenderUtil.drawBoxFilled(event.getMatrix(), box, fillColor.getValue());
        RenderUtil.drawBox(event.getMatrix(), box, lineColor.getValue(), 1.5f);
    }

    @Override
    public String getDisplayInfo() {
        if (target == null || displayDmg <= 0) return null;
        return String.format(Locale.ROOT, "%.1f", displayDmg);
    }

    private enum AnchorState {
        IDLE,
        BREAKING,
        PLACING_ANCHOR,
        CHARGING,
        EXPLODING
    }

    private record BreakResult(double damage, class_1297 calcCrystal, Angles rots) {}

    private record PlaceResult(double bestDmg, class_2338 calcPos, Angles rots, boolean isSupport) {}

    private static final class Result {
        final class_1657 target;
        final double bestBreakDmg;
        final double bestPlaceDmg;
        final class_2338 calcPos;
        final class_1297 calcCrystal;
        final Angles placeRots;
        final Angles breakRots;

        final boolean placeIsSupport;

        Result(class_1657 target, BreakResult breakResult, PlaceResult placeResult) {
            this.target = target;
            this.bestBreakDmg = breakResult.damage;
            this.calcCrystal = breakResult.calcCrystal;
            this.breakRots = breakResult.rots;

            this.bestPlaceDmg = placeResult.bestDmg;
            this.calcPos = placeResult.calcPos;
            this.placeRots = placeResult.rots;
            this.placeIsSupport = placeResult.isSupport();
        }

        double getDamage() {
            return Math.max(bestBreakDmg, bestPlaceDmg);
        }
    }

    public enum Page { Calc, Place, Break, Misc, Render }

    public enum Sort {
        Damage,
        Range
    }

    public enum AutoSwitch {
        None,
        Normal,
        Silent
    }

    public enum AntiWeakness {
        None,
        Normal,
        Silent
    }

    public enum MultiTask {
        None,
        Soft,
        Strong
    }

    public enum RotationType {
        Simple,
        Silent,
        GrimAbuse
    }

    public enum PlaceMode {
        Normal,
        AirPlace,
        Support,
        AutoSurroundAnchor
    }
}
