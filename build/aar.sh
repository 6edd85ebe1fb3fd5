#!/bin/bash
# Unpacks the AARs that the dependency plugin copied to target/aar: their classes go into
# target/classes, their resources with src/main/res through Debian's aapt into R and a
# resources .ap_ that Robolectric reads (binary mode, test_config.properties).
set -e
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar-classes $T/aar-x $T/generated-sources/r $T/test-classes/com/android/tools
res=(); pkgs=(com.selvovel.interest.module.room)
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  if [[ ! -d $d ]]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    # Debian's aapt rejects <id name=".."/> in values: write them as items
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} + 2>/dev/null || true
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [[ -f $j ]] && unzip -qo "$j" -d $T/aar-classes; done
  fi
  if [[ -d $d/res ]] && [[ -n $(ls -A "$d/res") ]]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
cp -r $T/aar-classes/. $T/classes/
rm -rf $T/classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.selvovel.interest
P
