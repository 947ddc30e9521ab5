#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AAR dependencies that Maven copied to
# target/aars, puts their classes on the class path, and makes R and the resource table with aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD t=$root/target
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $fw ] || { echo "needs: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p $t/classes $t/test-aar-classes $t/aar-x $t/generated-sources/r
res=() pkgs=()
while IFS= read -r aar; do
  rel=${aar#$t/aars/}; dir=$t/aar-x/${rel%.aar}
  case $rel in androidx/*) dest=$t/test-aar-classes ;; *) dest=$t/classes ;; esac
  if [ ! -f $dir/.done ] || [ ! -d $dest/META-INF/aars ]; then
    rm -rf $dir && mkdir -p $dir && unzip -qo $aar -d $dir
    for j in $dir/classes.jar $dir/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $dest -x 'META-INF/*' 2>/dev/null || true; done
    touch $dir/.done
  fi
  [ $dest = $t/classes ] || continue
  if [ -d $dir/res ] && [ -n "$(ls -A $dir/res)" ]; then
    res+=(-S $dir/res)
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml | head -1))
  fi
done < <(find $t/aars -name '*.aar' | sort)
mkdir -p $t/classes/META-INF/aars
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $fw -S src/main/res "${res[@]}" \
  "${assets[@]}" -J $t/generated-sources/r --extra-packages "$extra" -F $t/resources.ap_
rm -f $t/generated-sources/r/com/brarivo/gobackdoor/Manifest.java
mkdir -p $t/test-aar-classes/com/android/tools
cat > $t/test-aar-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.brarivo.gobackdoor
P
