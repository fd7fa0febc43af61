package net.minecraft;

/** Stand-in for an entity's value of one attribute. */
public class class_1324 {
    private double baseValue;

    public class_1324(class_1320 attribute) { this.baseValue = attribute.fallback; }
    public double method_6194() { return baseValue; }
    public void setBaseValue(double baseValue) { this.baseValue = baseValue; }
}
