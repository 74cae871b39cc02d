#!/bin/bash
# Runs in generate-sources (exec-maven-plugin). Env: BASE_URL, KEY_NAME, KEY_VALUE, JDK, T (build dir). cwd = project dir.
set -euo pipefail
T=${T:-target}; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar-x $T/classes $T/generated-sources/aapt $T/aapt $T/native $T/test-classes/com/android/tools
RES=(); PKGS=()
for a in $T/aar/*.aar; do   # copied there by maven-dependency-plugin copy-dependencies
  d=$T/aar-x/$(basename $a .aar)/
  if [ ! -d $d ]; then
    unzip -qo $a -d $d
    # aapt2-only syntax that aapt 1 rejects: <id name=../>, a format on an android: attr in a styleable
    [ -d "$d"res ] && find "$d"res -path '*/values*/*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:\([^"]*\)"|<attr name="android:\1"|g' {} +
    # and forward references to ids declared later in the same layout
    [ -d "$d"res ] && find "$d"res -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
  fi

  # classes of every AAR go to target/classes: on the kotlinc, javac, kapt and surefire class paths
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes
  done
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
    RES+=(-S "${d}res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)
# app res first: aapt gives the left-most -S precedence; libraries are overlays
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I $FW \
  -S src/main/res "${RES[@]}" \
  -J $T/generated-sources/aapt -F $T/aapt/resources.ap_ \
  --extra-packages "$EXTRA"
cp src/main/AndroidManifest.xml $T/aapt/AndroidManifest.xml
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$T/aapt/AndroidManifest.xml
android_resource_apk=$T/aapt/resources.ap_
android_custom_package=com.lormelia.scarryicescreammcpe
PROPS
gcc -shared -fPIC -O2 -I"$JDK/include" -I"$JDK/include/linux" -DBASE_URL="\"$BASE_URL\"" -DKEY_NAME="\"$KEY_NAME\"" -DKEY_VALUE="\"$KEY_VALUE\"" \
  src/main/cpp/native-lib.c -o $T/native/libnative-lib.so
