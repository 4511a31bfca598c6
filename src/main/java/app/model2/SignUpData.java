/*
 * Holds the state of a sign-up form: the entered email, name, password and its confirmation,
 * twelve validation and consent flags, and device and push tokens. The constructor and copy reject
 * null for the six strings, which lets hashCode call hashCode on them directly. To change a value,
 * build a new instance through copy, or through copyDefault, which uses a bit mask to choose,
 * field by field, between the original's value and the passed one. equals and hashCode cover all
 * eighteen fields, so two instances match only when every field matches.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

@JsonIgnoreProperties(
   ignoreUnknown = true
)
public final class SignUpData implements Serializable {
   /**
    * The six String fields are non-null after construction because the constructor checks each
    * one, and no method in this class reassigns any field.
    */
   private String email;
   private String name;
   private String password;
   private String passwordConfirm;
   /**
    * The flags hold whatever the caller passes, and nothing here derives one from another; for
    * example, isConfirmPassword is not computed from password and passwordConfirm.
    */
   private boolean isEmptyEmail;
   private boolean isEmptyName;
   private boolean isCheckedEmail;
   private boolean isCheckedName;
   private boolean isCheckedPassword;
   private boolean isConfirmPassword;
   private boolean isExistEmail;
   private boolean isExistName;
   private boolean isUseAgree;
   private boolean isPrivacyAgree;
   private boolean isUseMarketingAgree;
   private boolean isAgree;
   private String deviceToken;
   private String pushToken;

   public SignUpData(String email, String name, String password, String passwordConfirm, boolean isEmptyEmail, boolean isEmptyName, boolean isCheckedEmail, boolean isCheckedName, boolean isCheckedPassword, boolean isConfirmPassword, boolean isExistEmail, boolean isExistName, boolean isUseAgree, boolean isPrivacyAgree, boolean isUseMarketingAgree, boolean isAgree, String deviceToken, String pushToken) {
      super();
      // Each check rejects a null string before any field is assigned, so a failing call leaves no
      // partly built object.
      Intrinsics.checkNotNullParameter(email, "email");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(password, "password");
      Intrinsics.checkNotNullParameter(passwordConfirm, "passwordConfirm");
      Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
      Intrinsics.checkNotNullParameter(pushToken, "pushToken");
      this.email = email;
      this.name = name;
      this.password = password;
      this.passwordConfirm = passwordConfirm;
      this.isEmptyEmail = isEmptyEmail;
      this.isEmptyName = isEmptyName;
      this.isCheckedEmail = isCheckedEmail;
      this.isCheckedName = isCheckedName;
      this.isCheckedPassword = isCheckedPassword;
      this.isConfirmPassword = isConfirmPassword;
      this.isExistEmail = isExistEmail;
      this.isExistName = isExistName;
      this.isUseAgree = isUseAgree;
      this.isPrivacyAgree = isPrivacyAgree;
      this.isUseMarketingAgree = isUseMarketingAgree;
      this.isAgree = isAgree;
      this.deviceToken = deviceToken;
      this.pushToken = pushToken;
   }

   /**
    * Bit i of mask, counted in parameter order from bit 0 (0x1) for email up to bit 17 (0x20000)
    * for pushToken, picks the original's value when set and the passed value when clear. Example:
    * mask 0x3FFFE keeps every field of original except email, which takes the passed email, while
    * mask 0 uses all passed values, the same as calling copy directly.
    */
   public static SignUpData copyDefault(SignUpData original, String email, String name, String password, String passwordConfirm, boolean isEmptyEmail, boolean isEmptyName, boolean isCheckedEmail, boolean isCheckedName, boolean isCheckedPassword, boolean isConfirmPassword, boolean isExistEmail, boolean isExistName, boolean isUseAgree, boolean isPrivacyAgree, boolean isUseMarketingAgree, boolean isAgree, String deviceToken, String pushToken, int mask, Object marker) {
      // The selected values then go through copy, so a null string chosen from the passed
      // arguments is still rejected there.
      return original.copy((mask & 1) != 0 ? original.email : email, (mask & 2) != 0 ? original.name : name, (mask & 4) != 0 ? original.password : password,
            (mask & 8) != 0 ? original.passwordConfirm : passwordConfirm, (mask & 0x10) != 0 ? original.isEmptyEmail : isEmptyEmail, (mask & 0x20) != 0 ? original.isEmptyName : isEmptyName,
            (mask & 0x40) != 0 ? original.isCheckedEmail : isCheckedEmail, (mask & 0x80) != 0 ? original.isCheckedName : isCheckedName, (mask & 0x100) != 0 ? original.isCheckedPassword : isCheckedPassword,
            (mask & 0x200) != 0 ? original.isConfirmPassword : isConfirmPassword, (mask & 0x400) != 0 ? original.isExistEmail : isExistEmail, (mask & 0x800) != 0 ? original.isExistName : isExistName,
            (mask & 0x1000) != 0 ? original.isUseAgree : isUseAgree, (mask & 0x2000) != 0 ? original.isPrivacyAgree : isPrivacyAgree, (mask & 0x4000) != 0 ? original.isUseMarketingAgree : isUseMarketingAgree,
            (mask & 0x8000) != 0 ? original.isAgree : isAgree, (mask & 0x10000) != 0 ? original.deviceToken : deviceToken, (mask & 0x20000) != 0 ? original.pushToken : pushToken);
   }

   /**
    * Returns a new instance built from the given values and leaves this object unchanged.
    */
   public final SignUpData copy(String email, String name, String password, String passwordConfirm, boolean isEmptyEmail, boolean isEmptyName, boolean isCheckedEmail, boolean isCheckedName, boolean isCheckedPassword, boolean isConfirmPassword, boolean isExistEmail, boolean isExistName, boolean isUseAgree, boolean isPrivacyAgree, boolean isUseMarketingAgree, boolean isAgree, String deviceToken, String pushToken) {
      Intrinsics.checkNotNullParameter(email, "email");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(password, "password");
      Intrinsics.checkNotNullParameter(passwordConfirm, "passwordConfirm");
      Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
      Intrinsics.checkNotNullParameter(pushToken, "pushToken");
      return new SignUpData(email, name, password, passwordConfirm, isEmptyEmail, isEmptyName, isCheckedEmail, isCheckedName, isCheckedPassword, isConfirmPassword, isExistEmail, isExistName, isUseAgree, isPrivacyAgree, isUseMarketingAgree, isAgree, deviceToken, pushToken);
   }

   public final String getDeviceToken() {
      return this.deviceToken;
   }

   public final String getEmail() {
      return this.email;
   }

   public final String getName() {
      return this.name;
   }

   @Override
   public boolean equals(Object other) {
      // The same reference short-circuits to true, and anything that is not a SignUpData,
      // including null, is false because instanceof fails for null.
      if (this == other) {
         return true;
      } else if (!(other instanceof SignUpData)) {
         return false;
      } else {
         SignUpData that = (SignUpData)other;
         // Fields are compared in declaration order and the first difference returns false;
         // strings go through Intrinsics.areEqual, which compares with equals and treats two nulls
         // as equal.
         if (!Intrinsics.areEqual(this.email, that.email)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.password, that.password)) {
            return false;
         } else if (!Intrinsics.areEqual(this.passwordConfirm, that.passwordConfirm)) {
            return false;
         } else if (this.isEmptyEmail != that.isEmptyEmail) {
            return false;
         } else if (this.isEmptyName != that.isEmptyName) {
            return false;
         } else if (this.isCheckedEmail != that.isCheckedEmail) {
            return false;
         } else if (this.isCheckedName != that.isCheckedName) {
            return false;
         } else if (this.isCheckedPassword != that.isCheckedPassword) {
            return false;
         } else if (this.isConfirmPassword != that.isConfirmPassword) {
            return false;
         } else if (this.isExistEmail != that.isExistEmail) {
            return false;
         } else if (this.isExistName != that.isExistName) {
            return false;
         } else if (this.isUseAgree != that.isUseAgree) {
            return false;
         } else if (this.isPrivacyAgree != that.isPrivacyAgree) {
            return false;
         } else if (this.isUseMarketingAgree != that.isUseMarketingAgree) {
            return false;
         } else if (this.isAgree != that.isAgree) {
            return false;
         } else if (!Intrinsics.areEqual(this.deviceToken, that.deviceToken)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.pushToken, that.pushToken);
         }
      }
   }

   public final String getPassword() {
      return this.password;
   }

   public final String getPasswordConfirm() {
      return this.passwordConfirm;
   }

   public final String getPushToken() {
      return this.pushToken;
   }

   @Override
   public int hashCode() {
      // Folds the fields into a base-31 polynomial in declaration order, each boolean adding 1
      // when true and 0 when false, with int overflow simply wrapping. Example: if result is 0
      // before isEmptyEmail and isEmptyEmail is true, it becomes (0+1)*31 = 31, and a true
      // isEmptyName then gives (31+1)*31 = 992. Calling hashCode on the strings without null
      // checks relies on the constructor's guarantee.
      int result = (((this.email.hashCode() * 31 + this.name.hashCode()) * 31 + this.password.hashCode()) * 31 + this.passwordConfirm.hashCode()) * 31;
      result = (result + (this.isEmptyEmail ? 1 : 0)) * 31;
      result = (result + (this.isEmptyName ? 1 : 0)) * 31;
      result = (result + (this.isCheckedEmail ? 1 : 0)) * 31;
      result = (result + (this.isCheckedName ? 1 : 0)) * 31;
      result = (result + (this.isCheckedPassword ? 1 : 0)) * 31;
      result = (result + (this.isConfirmPassword ? 1 : 0)) * 31;
      result = (result + (this.isExistEmail ? 1 : 0)) * 31;
      result = (result + (this.isExistName ? 1 : 0)) * 31;
      result = (result + (this.isUseAgree ? 1 : 0)) * 31;
      result = (result + (this.isPrivacyAgree ? 1 : 0)) * 31;
      result = (result + (this.isUseMarketingAgree ? 1 : 0)) * 31;
      // The last step adds isAgree and then the deviceToken and pushToken hashes, covering the
      // same fields equals compares, so equal objects get equal hashes.
      return ((result + (this.isAgree ? 1 : 0)) * 31 + this.deviceToken.hashCode()) * 31 + this.pushToken.hashCode();
   }

   public final boolean isAgree() {
      return this.isAgree;
   }

   public final boolean isCheckedEmail() {
      return this.isCheckedEmail;
   }

   public final boolean isCheckedName() {
      return this.isCheckedName;
   }

   public final boolean isCheckedPassword() {
      return this.isCheckedPassword;
   }

   public final boolean isEmptyEmail() {
      return this.isEmptyEmail;
   }

   public final boolean isEmptyName() {
      return this.isEmptyName;
   }

   public final boolean isExistEmail() {
      return this.isExistEmail;
   }

   public final boolean isExistName() {
      return this.isExistName;
   }

   public final boolean isPrivacyAgree() {
      return this.isPrivacyAgree;
   }

   public final boolean isUseAgree() {
      return this.isUseAgree;
   }

   public final boolean isUseMarketingAgree() {
      return this.isUseMarketingAgree;
   }

   @Override
   public String toString() {
      // Lists all eighteen fields in declaration order inside SignUpData( and ), with string
      // values unquoted.
      return "SignUpData(email=" + this.email + ", name=" + this.name + ", password=" + this.password + ", passwordConfirm=" + this.passwordConfirm + ", isEmptyEmail=" + this.isEmptyEmail + ", isEmptyName=" + this.isEmptyName + ", isCheckedEmail=" + this.isCheckedEmail + ", isCheckedName=" + this.isCheckedName + ", isCheckedPassword=" + this.isCheckedPassword + ", isConfirmPassword=" + this.isConfirmPassword + ", isExistEmail=" + this.isExistEmail + ", isExistName=" + this.isExistName + ", isUseAgree=" + this.isUseAgree + ", isPrivacyAgree=" + this.isPrivacyAgree + ", isUseMarketingAgree=" + this.isUseMarketingAgree + ", isAgree=" + this.isAgree + ", deviceToken=" + this.deviceToken + ", pushToken=" + this.pushToken + ")";
   }
}
