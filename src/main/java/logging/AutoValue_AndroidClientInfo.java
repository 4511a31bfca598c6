/*
 * Immutable value holding twelve client fields: one Integer, sdkVersion, and eleven Strings.
 * Instances can only be created through the nested Builder, because the constructor is private. No
 * field is checked, so any of them may be null. equals compares null-safely, field by field,
 * against any AndroidClientInfo through its getters, and hashCode folds the same fields in the
 * same order with the same null rule. The Builder collects values in mutable fields and copies
 * them into a new instance on each build().
 */
package logging;

/**
 * The class is final and its fields are final, so an instance never changes once built.
 */
final class AutoValue_AndroidClientInfo extends AndroidClientInfo {

  /**
   * sdkVersion is a boxed Integer rather than an int, so it can be absent (null) in the same way
   * as the String fields.
   */
  private final Integer sdkVersion;
  private final String model;
  private final String hardware;
  private final String device;
  private final String product;
  private final String osBuild;
  private final String manufacturer;
  private final String fingerprint;
  private final String locale;
  private final String country;
  private final String mccMnc;
  private final String applicationBuild;

  /**
   * Stores each argument exactly as given. build() passes the values in this same order, and
   * eleven neighbouring parameters are Strings, so reordering either side would silently swap
   * values without a compile error.
   */
  private AutoValue_AndroidClientInfo(
      Integer sdkVersion,
      String model,
      String hardware,
      String device,
      String product,
      String osBuild,
      String manufacturer,
      String fingerprint,
      String locale,
      String country,
      String mccMnc,
      String applicationBuild) {
    this.sdkVersion = sdkVersion;
    this.model = model;
    this.hardware = hardware;
    this.device = device;
    this.product = product;
    this.osBuild = osBuild;
    this.manufacturer = manufacturer;
    this.fingerprint = fingerprint;
    this.locale = locale;
    this.country = country;
    this.mccMnc = mccMnc;
    this.applicationBuild = applicationBuild;
  }

  /**
   * Each getter returns its stored field unchanged, possibly null. equals reads the other object
   * through these getters, not through its fields.
   */
  @Override
  public Integer getSdkVersion() {
    return sdkVersion;
  }

  @Override
  public String getModel() {
    return model;
  }

  @Override
  public String getHardware() {
    return hardware;
  }

  @Override
  public String getDevice() {
    return device;
  }

  @Override
  public String getProduct() {
    return product;
  }

  @Override
  public String getOsBuild() {
    return osBuild;
  }

  @Override
  public String getManufacturer() {
    return manufacturer;
  }

  @Override
  public String getFingerprint() {
    return fingerprint;
  }

  @Override
  public String getLocale() {
    return locale;
  }

  @Override
  public String getCountry() {
    return country;
  }

  @Override
  public String getMccMnc() {
    return mccMnc;
  }

  @Override
  public String getApplicationBuild() {
    return applicationBuild;
  }

  /**
   * Prints every field as name=value in declaration order; a null field prints as the text null,
   * for example locale=null.
   */
  @Override
  public String toString() {
    return "AndroidClientInfo{"
        + "sdkVersion=" + sdkVersion + ", "
        + "model=" + model + ", "
        + "hardware=" + hardware + ", "
        + "device=" + device + ", "
        + "product=" + product + ", "
        + "osBuild=" + osBuild + ", "
        + "manufacturer=" + manufacturer + ", "
        + "fingerprint=" + fingerprint + ", "
        + "locale=" + locale + ", "
        + "country=" + country + ", "
        + "mccMnc=" + mccMnc + ", "
        + "applicationBuild=" + applicationBuild
        + "}";
  }

  /**
   * Accepts any AndroidClientInfo, not only this class. Another implementation whose getters
   * return equal values therefore compares equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AndroidClientInfo) {
      AndroidClientInfo that = (AndroidClientInfo) o;
      // Each test counts two nulls as equal and a null against a non-null as unequal. The && chain
      // stops at the first field that differs, so later getters of the other object are not
      // called.
      return ((this.sdkVersion == null) ? (that.getSdkVersion() == null) : this.sdkVersion.equals(that.getSdkVersion()))
           && ((this.model == null) ? (that.getModel() == null) : this.model.equals(that.getModel()))
           && ((this.hardware == null) ? (that.getHardware() == null) : this.hardware.equals(that.getHardware()))
           && ((this.device == null) ? (that.getDevice() == null) : this.device.equals(that.getDevice()))
           && ((this.product == null) ? (that.getProduct() == null) : this.product.equals(that.getProduct()))
           && ((this.osBuild == null) ? (that.getOsBuild() == null) : this.osBuild.equals(that.getOsBuild()))
           && ((this.manufacturer == null) ? (that.getManufacturer() == null) : this.manufacturer.equals(that.getManufacturer()))
           && ((this.fingerprint == null) ? (that.getFingerprint() == null) : this.fingerprint.equals(that.getFingerprint()))
           && ((this.locale == null) ? (that.getLocale() == null) : this.locale.equals(that.getLocale()))
           && ((this.country == null) ? (that.getCountry() == null) : this.country.equals(that.getCountry()))
           && ((this.mccMnc == null) ? (that.getMccMnc() == null) : this.mccMnc.equals(that.getMccMnc()))
           && ((this.applicationBuild == null) ? (that.getApplicationBuild() == null) : this.applicationBuild.equals(that.getApplicationBuild()));
    }
    return false;
  }

  /**
   * Uses the same fields and the same null-as-0 rule as equals, so two equal instances of this
   * class always hash alike.
   */
  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and then XORs in one field's hash.
    // Example: with sdkVersion 5, the first step gives 1000003 ^ 5 = 1000006; later
    // multiplications wrap around as int arithmetic does.
    int h = 1;
    h *= 1000003;
    // Fields are mixed in declaration order. Swapping two steps changes the resulting hash values,
    // though equal objects would still match each other.
    h ^= (sdkVersion == null) ? 0 : sdkVersion.hashCode();
    h *= 1000003;
    h ^= (model == null) ? 0 : model.hashCode();
    h *= 1000003;
    h ^= (hardware == null) ? 0 : hardware.hashCode();
    h *= 1000003;
    h ^= (device == null) ? 0 : device.hashCode();
    h *= 1000003;
    h ^= (product == null) ? 0 : product.hashCode();
    h *= 1000003;
    h ^= (osBuild == null) ? 0 : osBuild.hashCode();
    h *= 1000003;
    h ^= (manufacturer == null) ? 0 : manufacturer.hashCode();
    h *= 1000003;
    h ^= (fingerprint == null) ? 0 : fingerprint.hashCode();
    h *= 1000003;
    h ^= (locale == null) ? 0 : locale.hashCode();
    h *= 1000003;
    h ^= (country == null) ? 0 : country.hashCode();
    h *= 1000003;
    h ^= (mccMnc == null) ? 0 : mccMnc.hashCode();
    h *= 1000003;
    h ^= (applicationBuild == null) ? 0 : applicationBuild.hashCode();
    return h;
  }

  /**
   * A mutable, unvalidated collector. Every field starts null, each setter overwrites one field
   * and returns this for chaining, and no field is required before build().
   */
  static final class Builder extends AndroidClientInfo.Builder {
    private Integer sdkVersion;
    private String model;
    private String hardware;
    private String device;
    private String product;
    private String osBuild;
    private String manufacturer;
    private String fingerprint;
    private String locale;
    private String country;
    private String mccMnc;
    private String applicationBuild;
    /**
     * Package-private, so only code in the logging package can create a builder directly.
     */
    Builder() {
    }
    /**
     * Setters accept null, which clears the field. Calling a setter twice keeps the last value.
     */
    @Override
    public AndroidClientInfo.Builder setSdkVersion(Integer sdkVersion) {
      this.sdkVersion = sdkVersion;
      return this;
    }
    @Override
    public AndroidClientInfo.Builder setModel(String model) {
      this.model = model;
      return this;
    }
    @Override
    public AndroidClientInfo.Builder setHardware(String hardware) {
      this.hardware = hardware;
      return this;
    }
    @Override
    public AndroidClientInfo.Builder setDevice(String device) {
      this.device = device;
      return this;
    }
    @Override
    public AndroidClientInfo.Builder setProduct(String product) {
      this.product = product;
      return this;
    }
    @Override
    public AndroidClientInfo.Builder setOsBuild(String osBuild) {
      this.osBuild = osBuild;
      return this;
    }
    @Override
    public AndroidClientInfo.Builder setManufacturer(String manufacturer) {
      this.manufacturer = manufacturer;
      return this;
    }
    @Override
    public AndroidClientInfo.Builder setFingerprint(String fingerprint) {
      this.fingerprint = fingerprint;
      return this;
    }
    @Override
    public AndroidClientInfo.Builder setLocale(String locale) {
      this.locale = locale;
      return this;
    }
    @Override
    public AndroidClientInfo.Builder setCountry(String country) {
      this.country = country;
      return this;
    }
    @Override
    public AndroidClientInfo.Builder setMccMnc(String mccMnc) {
      this.mccMnc = mccMnc;
      return this;
    }
    @Override
    public AndroidClientInfo.Builder setApplicationBuild(String applicationBuild) {
      this.applicationBuild = applicationBuild;
      return this;
    }
    /**
     * Creates a new instance from the current values on every call, so one builder can produce
     * several objects, and later setter calls leave objects already built unchanged. An untouched
     * builder yields an instance whose getters all return null.
     */
    @Override
    public AndroidClientInfo build() {
      return new AutoValue_AndroidClientInfo(
          this.sdkVersion,
          this.model,
          this.hardware,
          this.device,
          this.product,
          this.osBuild,
          this.manufacturer,
          this.fingerprint,
          this.locale,
          this.country,
          this.mccMnc,
          this.applicationBuild);
    }
  }

}
