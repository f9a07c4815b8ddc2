/*
 * Mutable ingredient with a name, a primary amount and unit, and a second amount and unit for US
 * measures. It is Parcelable, writing and reading the five fields in the same order. equals and
 * hashCode cover all five fields, so ingredients compare by value, which RecipeStep relies on when
 * its lists are compared.
 */
package com.solrilia.kitchenstories.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Ingredient implements Parcelable {

    private String name;
    private double amount;
    private String unit;

    private double usAmount;
    private String usUnit;

    /**
     * Leaves every string null and both amounts 0.0 until setters run.
     */
    public Ingredient() {
        super();
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(final double amount) {
        this.amount = amount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(final String unit) {
        this.unit = unit;
    }

    public double getUsAmount() {
        return usAmount;
    }

    public void setUsAmount(final double usAmount) {
        this.usAmount = usAmount;
    }

    public String getUsUnit() {
        return usUnit;
    }

    public void setUsUnit(final String usUnit) {
        this.usUnit = usUnit;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Anything below 1.001 counts as singular, so 1.0, a rounding result like 1.0004, 0.5 and 0
     * are singular, while 1.5 is plural.
     */
    public static boolean hasSingularUnitName(final double amount) {
        return amount < 1.001;
    }

    /////////////// Parcelable ///////////////
    protected Ingredient(final Parcel in) {
        // Read order must match writeToParcel exactly: name, amount, unit, usAmount, usUnit.
        name = in.readString();
        amount = in.readDouble();
        unit = in.readString();
        usAmount = in.readDouble();
        usUnit = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(name);
        dest.writeDouble(amount);
        dest.writeString(unit);
        dest.writeDouble(usAmount);
        dest.writeString(usUnit);
    }

    public static final Creator<Ingredient> CREATOR = new Creator<Ingredient>() {
        @Override
        public Ingredient createFromParcel(final Parcel in) {
            return new Ingredient(in);
        }

        @Override
        public Ingredient[] newArray(final int size) {
            return new Ingredient[size];
        }
    };

    /////////////// Object ///////////////
    @Override
    public String toString() {
        return "Ingredient{" + "name='" + name + '\'' + ", amount=" + amount + ", unit='" + unit
                + '\'' + ", usAmount=" + usAmount + ", usUnit='" + usUnit + '\'' + '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        final Ingredient that = (Ingredient) o;

        // Double.compare instead of == makes NaN equal to NaN and 0.0 differ from -0.0, which
        // agrees with hashCode's use of doubleToLongBits.
        if (Double.compare(that.amount, amount) != 0)
            return false;
        if (Double.compare(that.usAmount, usAmount) != 0)
            return false;
        // Null-safe string checks: a null field equals only another null.
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        if (unit != null ? !unit.equals(that.unit) : that.unit != null)
            return false;
        return !(usUnit != null ? !usUnit.equals(that.usUnit) : that.usUnit != null);

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = name != null ? name.hashCode() : 0;
        // A double is folded to an int by xoring the high and low 32 bits of its bit pattern;
        // fields are combined with factor 31 in the order equals checks them.
        temp = Double.doubleToLongBits(amount);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (unit != null ? unit.hashCode() : 0);
        temp = Double.doubleToLongBits(usAmount);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (usUnit != null ? usUnit.hashCode() : 0);
        return result;
    }
}
