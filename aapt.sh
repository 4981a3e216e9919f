#!/bin/sh
# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies put every AAR in target/aar/.
# 1) each AAR's classes.jar (+ libs/*.jar) -> target/classes, which is on both the compile and the test class path
# 2) aapt (v1) links the app's res + every AAR's res against framework-res.apk -> R.java for the app package and
#    every library package (target/generated-sources/r) and target/resources.ap_ with the assets, which Robolectric loads
set -e
fix() { # aapt v1 knows neither <id name=..>, nor a format on an android: attr in a declare-styleable, nor a bare @id/ that no @+id/ declares
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
}
mkdir -p target/classes target/generated-sources/r
rm -rf target/res && cp -r src/main/res target/res && fix target/res
RES="-S target/res"; PKGS=""
for f in target/aar/*.aar; do
  d=${f%.aar}; rm -rf "$d"; unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d target/classes; fi; done
  if [ -n "$(ls -A "$d"/res 2>/dev/null)" ]; then
    fix "$d"/res
    RES="$RES -S $d/res"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml | head -n1)"
  fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml $RES -A src/main/assets --extra-packages "${PKGS#:}" \
  -J target/generated-sources/r -F target/resources.ap_
