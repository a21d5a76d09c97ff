#!/bin/bash
# Unpacks the AARs (classes onto target/classes) and builds R and target/resources.ap_ with aapt2.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aars $T/res-flat $T/generated-sources/r $T/classes
FRAMEWORK=$T/framework/framework-res-33.zip
if [ ! -f $FRAMEWORK ]; then
  (cd $T/framework && unzip -q -o android-all-13-robolectric-9030017.jar AndroidManifest.xml resources.arsc \
    && zip -q -0 framework-res-33.zip AndroidManifest.xml resources.arsc && rm AndroidManifest.xml resources.arsc)
fi
LINK_R=()
PKGS=()
for aar in $T/libs/*.aar; do
  n=$(basename "$aar" .aar)
  d=$T/aars/$n
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    # Keep META-INF/*.kotlin_module: Kotlin finds top-level functions of a library through it.
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.version'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/*.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.version'; done
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -f $T/res-flat/$n.zip ] || aapt2 compile --dir "$d/res" -o $T/res-flat/$n.zip
    LINK_R+=(-R $T/res-flat/$n.zip)
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -f $T/res-flat/app.zip
aapt2 compile --dir src/main/res -o $T/res-flat/app.zip
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt2 link -o $T/resources.ap_ -I $FRAMEWORK --manifest src/main/AndroidManifest.xml "${ASSETS[@]}" \
  --auto-add-overlay "${LINK_R[@]}" -R $T/res-flat/app.zip \
  --java $T/generated-sources/r --extra-packages "$EXTRA"
