#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go to target/classes,
# their resources are staged for Debian's aapt, which makes R (app + library packages) and the resource table.
set -e
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-unpacked" "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/aar-unpacked" "$T/aar-res" "$T/generated-sources/r" "$T/classes/com/android/tools"
RES_ARGS=() PKGS=()
for aar in "$T"/aars/*.aar; do
  n=$(basename "$aar" .aar)
  d="$T/aar-unpacked/$n"
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$T/aar-res/$n"
    find "$T/aar-res/$n" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's/<id name="\([^"]*\)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/\(<attr name="android:[^"]*"\)[[:space:]]*format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" \(name="android:[^"]*"\)/<attr \1/g' {} +
    # aapt1 takes no forward @id/ references: declare every referenced id up front
    mkdir -p "$T/aar-res/$n/values"
    { echo '<resources>'; grep -rhoE '@id/[A-Za-z0-9_]+' "$T/aar-res/$n" | sort -u | sed 's|@id/\(.*\)|<item type="id" name="\1"/>|'
      echo '</resources>'; } > "$T/aar-res/$n/values/zz_ids.xml"
    RES_ARGS+=(-S "$T/aar-res/$n")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${RES_ARGS[@]}" -A src/main/assets -J "$T/generated-sources/r" \
  --extra-packages "$EXTRA" -F "$T/resources.ap_"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=taban.p.movies.android
PROPS
